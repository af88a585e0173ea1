/*
 * Grid image cell whose layout is not inflated at construction. loadImage or loadSmallImage
 * inflates one of three layouts, chosen from the total number of images in the grid, and then
 * binds the URL. Each call inflates into this view again, so each instance should get exactly one
 * load call. The file string is stored only for its getter and setter.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ModelImage2 extends LinearLayout implements View.OnClickListener {

	public ModelImage2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		setOnClick();
	}

	public ModelImage2(Context context) {
		super(context);
		initView();
		setOnClick();
	}

	private void initView() {
	}

	private void setOnClick() {
	}

	/**
	 * 图片
	 */
	private MImageView image;

	private String file = "";

	public String getFile() {
		return file;
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	public void loadImage(String href, int length) {
		// Count 1 uses the _1 layout; 2, 4 and 8 use the _2 layout; any other count (3, 5, 6, 7,
		// 9…) uses the default. Four images, for example, inflate item_image_louceng_2.
		if (length == 1) {
			LayoutInflater.from(getContext()).inflate(
					R.layout.item_image_louceng_1, this);
		} else if (length == 2 || length == 4 || length == 8) {
			LayoutInflater.from(getContext()).inflate(
					R.layout.item_image_louceng_2, this);
		} else
			LayoutInflater.from(getContext()).inflate(
					R.layout.item_image_louceng, this);

		// The lookup has to follow the inflation, because the layout chosen above provides
		// mMImageView.
		image = (MImageView) findViewById(R.id.mMImageView);
		image.setObj(href);
	}

	/**
	 * Same count rules as loadImage, but with the small (_xiao) layout variants.
	 */
	public void loadSmallImage(String href,int length) {
		if (length == 1) {
			LayoutInflater.from(getContext()).inflate(
					R.layout.item_image_louceng_xiao_1, this);
		} else if (length == 2 || length == 4 || length == 8) {
			LayoutInflater.from(getContext()).inflate(
					R.layout.item_image_louceng_xiao_2, this);
		} else
			LayoutInflater.from(getContext()).inflate(
					R.layout.item_image_louceng_xiao, this);

		image = (MImageView) findViewById(R.id.mMImageView);
		image.setObj(href);
	}

	public void setFile(String file) {
		this.file = file;
	}

}
