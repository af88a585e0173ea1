/*
 * Binds a four-image promotion block to a HomeIconConfig. Image N shows slot N's icon, and tapping
 * it passes slot N's type, value and title to NavItemHolder.navigate, which decides the page; no
 * login step or click-listener wrapper is added here.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class PromoImageHolder extends BaseHolder {

	public PromoImageHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	public MImageView imageMain;
	public MImageView imageSide;
	public MImageView imageThird;
	public MImageView imageFourth;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		// Inflated without a parent view; the constructor fills the image fields and sets the
		// holder as the view's tag.
		View v = LayoutInflater.from(context).inflate(2130969271, null);
		v.setTag(new PromoImageHolder(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		// Slot 1 is mMImageView_2 and slot 2 is mMImageView, so the ids do not follow slot order;
		// slots 3 and 4 use mMImageView_3 and mMImageView_4.
		imageMain = (MImageView) rootView.findViewById(R.id.mMImageView_2);
		imageSide = (MImageView) rootView.findViewById(R.id.mMImageView);
		imageThird = (MImageView) rootView.findViewById(R.id.mMImageView_3);
		imageFourth = (MImageView) rootView.findViewById(R.id.mMImageView_4);
	}

	public void bind(HomeIconConfig homeIconConfig)
	{
		this.imageMain.setObj(homeIconConfig.getIcon1());
		this.imageSide.setObj(homeIconConfig.getIcon2());
		this.imageThird.setObj(homeIconConfig.getIcon3());
		this.imageFourth.setObj(homeIconConfig.getIcon4());

		// The getters run inside onClick, so a tap uses what the config holds at tap time; a later
		// bind with another config swaps in new listeners for all four images.
		this.imageMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int type = homeIconConfig.getType1();
				String value = homeIconConfig.getValue1();
				String title = homeIconConfig.getTitle1();
				NavItemHolder.navigate(context, type, value, title);
			}
		});

		this.imageSide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int type = homeIconConfig.getType2();
				String value = homeIconConfig.getValue2();
				String title = homeIconConfig.getTitle2();
				NavItemHolder.navigate(context, type, value, title);
			}
		});

		this.imageThird.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int type = homeIconConfig.getType3();
				String value = homeIconConfig.getValue3();
				String title = homeIconConfig.getTitle3();
				NavItemHolder.navigate(context, type, value, title);
			}
		});

		this.imageFourth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int type = homeIconConfig.getType4();
				String value = homeIconConfig.getValue4();
				String title = homeIconConfig.getTitle4();
				NavItemHolder.navigate(context, type, value, title);
			}
		});
	}
}
