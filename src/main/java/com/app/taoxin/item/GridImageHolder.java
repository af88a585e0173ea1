/*
 * Binds a four-image home grid to a HomeIconConfig: slot N's icon goes to the Nth image, and a tap
 * on that image hands slot N's type, value and title to NavItemHolder.navigate, which picks the
 * page to open. No login check is made here, unlike NavItemHolder's own bind.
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

public class GridImageHolder extends BaseHolder {

	public GridImageHolder(View v) {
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
		// Inflated without a parent; the new holder looks up its four images in the constructor,
		// so the returned view is ready for bind.
		View v = LayoutInflater.from(context)
				.inflate(2130969268, null);
		v.setTag(new GridImageHolder(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		// Slots map to views by id: 1 to mMImageView_3, 2 to mMImageView_4, 3 to mMImageView_5 and
		// 4 to grid_icon_r2.
		imageMain = (MImageView) rootView.findViewById(R.id.mMImageView_3);
		imageSide = (MImageView) rootView.findViewById(R.id.mMImageView_4);
		imageThird = (MImageView) rootView.findViewById(R.id.mMImageView_5);
		imageFourth = (MImageView) rootView.findViewById(R.id.grid_icon_r2);
	}

	public void bind(HomeIconConfig homeIconConfig)
	{
		this.imageMain.setObj(homeIconConfig.getIcon1());
		this.imageSide.setObj(homeIconConfig.getIcon2());
		this.imageThird.setObj(homeIconConfig.getIcon3());
		this.imageFourth.setObj(homeIconConfig.getIcon4());

		// Each listener reads the config when tapped, not at bind time, so it acts on the values
		// that config object holds at that moment; binding again replaces all four listeners.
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
