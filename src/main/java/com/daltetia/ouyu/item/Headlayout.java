/*
 * Custom title bar that inflates its layout into itself and exposes a back button, title, right
 * button and a "create" text. Each setter makes its view visible and attaches the handler. Until
 * its setter is called, a view keeps the visibility given in the layout.
 */
package com.daltetia.ouyu.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.ouyu.R;

public class Headlayout extends LinearLayout {

	public ImageButton backButton;
	public TextView titleView;
	public Button rightButton;
	public TextView createView;

	public Headlayout(Context context) {
		super(context);
		init();
	}

	public Headlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Passing this as the root attaches the inflated children to this LinearLayout. The
		// returned view is therefore this layout, and the lookups search its children.
		final View headlayout_more = LayoutInflater.from(getContext()).inflate(R.layout.item_ouyu_headlayout, this);
		backButton = (ImageButton) headlayout_more.findViewById(R.id.headlayout_btnback);
		titleView = (TextView) headlayout_more.findViewById(R.id.headlayout_tvtitle);
		rightButton = (Button) headlayout_more.findViewById(R.id.headlayout_btnright);
		createView = (TextView) headlayout_more.findViewById(R.id.headlayout_tvcreate);

	}

	public void setCreateText(String text, View.OnClickListener Listener) {
		createView.setText(text);
		createView.setVisibility(View.VISIBLE);
		createView.setOnClickListener(Listener);
	}

	/**
	 * The back button finishes the given activity. Use setLeftfinishListener when back must run
	 * other logic.
	 */
	public void setLeftListener(final Activity act) {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				act.finish();
			}
		});
	}

	public void setLeftfinishListener(View.OnClickListener click) {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(click);
	}

	public void setRightListener(View.OnClickListener click) {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(click);
	}

	public void setTitle(String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}
}
