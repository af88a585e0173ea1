/*
 * Binds one category entry to a tile of an icon and a title, and opens the goods list for that
 * category when the icon is tapped. create inflates the tile and tags it with a new holder, so a
 * list adapter can later fetch the holder with getTag and call bind for each position.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodslist;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCate;
import com.daltetia.psocial.R;

/**
 * <pre>
 * 分类图标
 * </pre>
 */

public class CateIconHolder extends BaseHolder {
	
	public MImageView iconView;
	public TextView nameView;
	
	public CateIconHolder(View rootView){
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}
	
	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent){
		View view = LayoutInflater.from(context).inflate(2130969223, null);
		view.setTag(new CateIconHolder(view));
		return view;
	}
	
	private void initViews(){
		rootView.setTag(this);
		iconView = (MImageView) rootView.findViewById(2131757167);
		nameView = (TextView) rootView.findViewById(R.id.tv_name);
	}
	
	public void bind(final MCate cate) {
		iconView.setObj(cate.icon);
		nameView.setText(cate.title);
		iconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityLauncher.startActivity(context, FrgGoodslist.class, TitleAct.class, "cateCode", cate.id);
			}
		});
	}
}
