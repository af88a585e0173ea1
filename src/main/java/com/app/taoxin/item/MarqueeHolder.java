/*
 * Holds a single scrolling text line and writes a notice label into it.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.model2.LabelItem;
import com.app.taoxin.view.MarqueeTextView;
import com.daltetia.psocial.R;

public class MarqueeHolder extends BaseHolder {
	public MarqueeTextView marqueeText;

	public MarqueeHolder(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View inflate5(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_marquee, null);
		v.setTag(new MarqueeHolder(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		marqueeText = (MarqueeTextView) rootView.findViewById(R.id.MarqueeText);
	}

	/**
	 * A null item or an empty label changes nothing, so the text from an earlier bind or from the
	 * layout stays on screen.
	 */
	public void bindNotice(LabelItem item) {
		if (item != null
				&& !TextUtils.isEmpty(item.getLabel())) {
			marqueeText.setText(item.getLabel());
		}
	}

}
