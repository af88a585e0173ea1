/*
 * A service row inflated from item_fangchan_service: initView caches the icon, title and content
 * views, and setValues copies one ContentItem into them without any empty checks.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.model2.ContentItem;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ItemFangchanServiceLayout extends LinearLayout {
	
	private MImageView imgIcon;
	private TextView tvTitle , tvContent;

	public ItemFangchanServiceLayout(Context context) {
		super(context);
		initView();
	}

	public ItemFangchanServiceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_fangchan_service, this);
		imgIcon = (MImageView) view.findViewById(R.id.miv_img);
		// The title id comes from com.daltetia.ouyu.R while the others come from psocial R;
		// item_fangchan_service must hold both.
		tvTitle =  (TextView) view.findViewById(com.daltetia.ouyu.R.id.tv_title);
		tvContent = (TextView) view.findViewById(R.id.tv_content);
	}

	public void setValues(ContentItem item) {
		// Every call overwrites all three views; a null title or content leaves that TextView
		// empty.
		imgIcon.setObj(item.getIcon());
		tvTitle.setText(item.getTitle());
		tvContent.setText(item.getContent());
	}
}
