/*
 * Binds one category cell. The static create inflates the cell layout, builds a CateHolder around
 * it and stores the holder as the view's tag so a list can reuse it. bind fills the icon and title
 * from an MCate, and makes a tap anywhere on the cell open FrgStoreGoodslist inside TitleAct with
 * the given mid and the category id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgStoreGoodslist;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCate;

public class CateHolder extends BaseHolder {
	
	public MImageView icon;
	public TextView title;
	
	public CateHolder(View root) {
		super();
		// rootView and context are inherited from BaseHolder and must be set before init, because
		// init looks up the child views through rootView.
		this.rootView = root;
		this.context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969172, null);
		CateHolder viewHolder = new CateHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		this.icon = (MImageView) this.rootView.findViewById(2131757441);
		this.title = (TextView) this.rootView.findViewById(2131757442);
	}
	
	public void bind(final MCate cate, final String mid){
		this.icon.setObj(cate.icon);
		this.title.setText(cate.title);
		this.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(context, FrgStoreGoodslist.class, TitleAct.class, "mid", mid, "cateCode", cate.id);
			}
		});
	}
}
