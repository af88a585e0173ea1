/*
 * Inflates an "add" row whose text reacts only for type "area", opening FrgNameedit in a
 * NoTitleAct with "from" set to "area". For any other type the tap has no effect.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.frg.FrgNameedit;

/**
 * 用户编辑数据显示
 * 
 */
public class UserEditAddHolder extends BaseHolder {

	public TextView nameText;

	public UserEditAddHolder(View view) {
		itemView = view;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_ouyu_usereidtadd, null);
		view.setTag(new UserEditAddHolder(view));
		return view;
	}

	private void initViews() {
		itemView.setTag(this);
		// Looks up the id usereditchoice_tvname in this row's own layout, the same id
		// UserChoiceHolder uses in its layout.
		nameText = (TextView) itemView.findViewById(R.id.usereditchoice_tvname);
	}

	public void bind(final String type) {
		nameText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (type.equals("area")) {
					ActivityLauncher.startActivity(context, FrgNameedit.class, NoTitleAct.class, "from", "area");
				}
				
			}
		});
		
	}

}
