/*
 * Binds a row of three images to slots 1 to 3 of a HomeIconConfig; tapping an image sends that
 * slot's type, value and title to NavItemHolder.navigate, with no login step at this level. It
 * differs from ThreeImageHolder only in layout and in which view id holds which slot.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.widget.MImageView;

public class ThreeImageRowHolder extends BaseHolder {

	public ThreeImageRowHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	public MImageView imageMain;
	public MImageView imageSide;
	public MImageView imageThird;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		// Inflated with a null root, so root layout params from the XML are dropped; the holder is
		// created and tagged before return.
		View v = LayoutInflater.from(context).inflate(2130969270, null);
		v.setTag(new ThreeImageRowHolder(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		// Here slot 1 is mMImageView_2, slot 2 is mMImageView and slot 3 is mMImageView_3.
		imageMain = (MImageView) rootView.findViewById(R.id.mMImageView_2);
		imageSide = (MImageView) rootView.findViewById(R.id.mMImageView);
		imageThird = (MImageView) rootView.findViewById(R.id.mMImageView_3);
	}

	public void bind(HomeIconConfig homeIconConfig)
	{
		this.imageMain.setObj(homeIconConfig.getIcon1());
		this.imageSide.setObj(homeIconConfig.getIcon2());
		this.imageThird.setObj(homeIconConfig.getIcon3());

		// Slot values are fetched when the tap happens, so changes made to the same config object
		// after bind are seen.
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
	}
}
