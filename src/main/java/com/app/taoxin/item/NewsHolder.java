/*
 * Shows one news row. create inflates the row and tags it with the holder, and findViews caches
 * the views and hides the extra label. bind copies the image, title, time and count from an MNews,
 * and makes a tap open FrgPtDetail in TitleAct with the news URL and title.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgPtDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MNews;

public class NewsHolder extends BaseHolder {
	
	public MImageView cover;
	public TextView titleText;
	public TextView timeText;
	public TextView countText;
	public TextView hiddenLabel;
	
	public NewsHolder(View root) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969175, null);
		NewsHolder viewHolder = new NewsHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		this.cover = (MImageView) this.rootView.findViewById(2131757452);
		this.titleText = (TextView) this.rootView.findViewById(2131757453);
		this.timeText = (TextView) this.rootView.findViewById(2131757454);
		this.hiddenLabel = (TextView) this.rootView.findViewById(2131757455);
		this.countText = (TextView) this.rootView.findViewById(2131757456);
		
		// The label is hidden once here and never shown by bind, so it stays gone for the row's
		// whole life.
		this.hiddenLabel.setVisibility(View.GONE);
	}
	
	public void bind(final MNews news){
		this.cover.setObj(news.img);
		this.titleText.setText(news.title);
		this.timeText.setText(news.time);
		this.countText.setText(news.num);
		// Each bind replaces the old listener with a new one that captures this news item, so a
		// reused row always opens the item it currently shows.
		this.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class, "url", news.url, "title", news.title);
			}
		});
	}
}
