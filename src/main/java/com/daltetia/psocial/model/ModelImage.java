/*
 * Shows a single image from item_image. setData passes a URL or file reference to the inner
 * MImageView through setObj. The file string is only stored and returned by its getter and setter;
 * the display path does not read it.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ModelImage extends LinearLayout implements View.OnClickListener {
	/**
	 * 图片显示
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModelImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		setOnClick();
	}

	public ModelImage(Context context) {
		super(context);
		initView();
		setOnClick();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_image, this);
		// The MImageView is found once here; setData relies on it being non-null.
		image = (MImageView) findViewById(R.id.mMImageView);
	}

	private void setOnClick() {

	}

	/**
	 * 图片
	 */
	private MImageView image;

	/**
	 * Starts as an empty string, so getFile returns non-null unless setFile(null) is called.
	 */
	private String file = "";

	public String getFile() {
		return file;
	}

	@Override
	public void onClick(View view) {
		// Reads the id and discards it; a click has no effect.
		view.getId();
	}

	/**
	 * 加载图片
	 * 
	 * @param href
	 *            图片地址
	 */
	public void setData(String href) {
		image.setObj(href);
	}

	public void setFile(String file) {
		this.file = file;
	}

}
