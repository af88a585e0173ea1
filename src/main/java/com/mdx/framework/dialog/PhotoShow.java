/*
 * Shows a full-screen black dialog that pages through a copied list of image sources in a
 * ViewPager. Each page is an MImageView with scaling on, and a click on it closes the dialog.
 * Every constructor ends in the list constructor, which fixes the start index. onCreate moves the
 * pager to that index and shows an "n/total" counter at the bottom, updated on each page change
 * and hidden for a single image.
 */
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen viewer of one or more images (ids, URLs or paths as MImageView takes them): swipe
 * between them, pinch to zoom, tap to close. Opens at the given current image.
 */
public class PhotoShow extends Dialog {
	private final List<String> images;
	private final int start;

	public PhotoShow(Context context, List<String> images, String current) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Copied, so later changes to the caller's list don't reach the adapter; null becomes an
		// empty list.
		this.images = images == null ? new ArrayList<String>() : new ArrayList<String>(images);
		// indexOf gives -1 for a null or absent current image, which is clamped to the first page.
		this.start = Math.max(0, this.images.indexOf(current));
	}

	public PhotoShow(Context context, List<String> images) {
		this(context, images, null);
	}

	public PhotoShow(Context context, String image) {
		// A one-element list; a null image still makes one entry, since Arrays.asList allows null.
		this(context, Arrays.asList(image), image);
	}

	/** An image address relative to a page's base URL. */
	public PhotoShow(Context context, String baseUrl, String url) {
		this(context, resolve(baseUrl, url));
	}

	private static String resolve(String baseUrl, String url) {
		// Absolute addresses containing "://", or a missing base, pass through unchanged.
		if (baseUrl == null || url == null || url.contains("://")) {
			return url;
		}
		try {
			return new java.net.URL(new java.net.URL(baseUrl), url).toString();
		} catch (Exception e) {
			return url;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(getContext());
		root.setBackgroundColor(Color.BLACK);
		ViewPager pager = new ViewPager(getContext());
		final TextView index = new TextView(getContext());
		index.setTextColor(Color.WHITE);
		index.setPadding(0, 0, 0, 40);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is its view itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				MImageView image = new MImageView(getContext());
				image.setScaleAble(true);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
				container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				image.setObj(images.get(position));
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages that leave the kept range are removed; instantiateItem makes a new view
				// when they come back.
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				index.setText((position + 1) + "/" + images.size());
			}
		});
		root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(root);
		pager.setCurrentItem(start);
		// When start is 0 the current item doesn't change, so the listener isn't called and the
		// counter is set here. With no images the text is "1/0", but the next line hides it.
		index.setText((start + 1) + "/" + images.size());
		index.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
	}
}
