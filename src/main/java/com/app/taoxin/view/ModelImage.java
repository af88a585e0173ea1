/*
 * An image tile inflated from item_txdl_model_xz. A long press reveals a delete icon, and tapping
 * that icon sends this tile to the "FrgStoreIn" target through FrameworkInit.executor with code 5.
 * Callers store file, img and bs values on the tile through the setters and show a picture with
 * setData.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

public class ModelImage extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener {

	private MImageView imageView;
	private ImageView ivDelete;
	private String file = "";
	private okio.ByteString bs;
	private String img = "";

	public ModelImage(Context context) {
		super(context);
		initView();
		bindListeners();
	}

	public ModelImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		bindListeners();
	}

	private void initView() {
		LayoutInflater.from(getContext())
				.inflate(R.layout.item_txdl_model_xz, this);
		imageView = (MImageView) findViewById(R.id.mMImageView);
		// The delete icon's id comes from com.daltetia.ouyu.R, the same class onClick compares
		// against, while the picture's id comes from the udowsmap R.
		ivDelete = (ImageView) findViewById(com.daltetia.ouyu.R.id.mImageView);
	}

	private void bindListeners() {
		setOnLongClickListener(this);
	}

	private void showDelete() {
		ivDelete.setVisibility(View.VISIBLE);
		ivDelete.setOnClickListener(this);
	}

	/**
	 * Two tiles are equal when their file strings match; img, bs and the picture are ignored, and
	 * an object of any other type is never equal.
	 */
	public boolean equals(Object o) {
		if (o instanceof ModelImage) {
			ModelImage pi = (ModelImage) o;
			return pi.file.equals(file);
		}
		return false;
	}

	public okio.ByteString getBs() {
		return bs;
	}

	public String getFile() {
		return file;
	}

	public String getImg() {
		return img;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == com.daltetia.ouyu.R.id.mImageView) {
			FrameworkInit.executor.send("FrgStoreIn", 5, this);
		}
	}

	@Override
	public boolean onLongClick(View view) {
		// Returns false, so the long press is reported as not handled.
		showDelete();
		return false;
	}

	public void setBs(okio.ByteString bs) {
		this.bs = bs;
	}

	public void setData(String photoPath) {
		imageView.setObj(photoPath);
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
