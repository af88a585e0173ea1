/*
 * Wraps a single image view: create inflates the layout and tags it with an ImageHolder, and
 * setImageUrl hands a URL to that view.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;

public class ImageHolder extends BaseHolder {
	
	public ImageHolder(View root) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		bindTag();
	}
	
	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969136, null);
		ImageHolder viewHolder = new ImageHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void bindTag(){
		this.rootView.setTag(this);
	}
	
	public void setImageUrl(String imageUrl){
		// The root view itself is cast here, so the inflated layout's root must be an MImageView
		// or this throws ClassCastException.
		MImageView root = (MImageView)this.rootView;
		root.setObj(imageUrl);
	}
}
