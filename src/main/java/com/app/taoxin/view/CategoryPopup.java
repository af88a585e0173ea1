/*
 * Shows a full-width drop-down popup below an anchor view, listing either a category's
 * sub-categories or three fixed sort labels. The constructor inflates the layout, sets up the
 * PopupWindow and picks the adapter. show then opens it under the anchor, and dismiss, or any
 * click routed to onClick, closes it. Every dismissal, whatever its cause, sends a framework
 * message.
 */
package com.app.taoxin.view;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.app.taoxin.R;
import com.app.taoxin.adapter.CateAdapter2;
import com.app.taoxin.adapter.TagAdapter2;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopup implements View.OnClickListener {
	private final Context context;
	private final View anchor;
	private final View contentView;
	private final PopupWindow popup;
	private final MPageListView listView;
	private final MCategory category;

	public CategoryPopup(Context context, View anchor, MCategory category) {
		this.context = context;
		this.anchor = anchor;
		this.category = category;
		this.contentView = LayoutInflater.from(this.context).inflate(
				R.layout.popup_category, null);
		popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		listView = (MPageListView) contentView.findViewById(R.id.listView);
		// A background drawable lets outside touches dismiss the popup on older platform versions,
		// which setOutsideTouchable depends on.
		popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popup.setTouchable(true);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Sends code 3 with a null payload through the shared framework executor, along
				// with a string of two comma-separated names.
				FrameworkInit.executor.send("FrgFxFujindequnErji,FrgFxYuehuididian",
						3, null);

			}
		});
		// A null category falls back to the fixed sort labels, so callers may pass null.
		if (category != null) {
			listView.setAdapter(new CateAdapter2(context, category.sons));
		} else {
			List<String> tags = new ArrayList<String>();
			tags.add("默认排序");
			tags.add("离我最近");
			tags.add("人气最高");
			listView.setAdapter(new TagAdapter2(context, tags));
		}
		initialize();
	}

	private void initialize() {

	}

	@SuppressLint("NewApi")
	public void show() {
		popup.showAsDropDown(anchor, 0, 0);
		popup.update();
	}

	public void dismiss() {
		popup.dismiss();
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
