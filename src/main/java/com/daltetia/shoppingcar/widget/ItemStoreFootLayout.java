/*
 * Footer row of a store section in the cart list. It can be built only from XML, since its one
 * constructor takes an AttributeSet, and it holds the count and amount text views of its inflated
 * layout.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;
public class ItemStoreFootLayout extends LinearLayout {

	private TextView numText;
	private TextView amountText;

	public ItemStoreFootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void initViews() {
		// Inflating with this as root attaches the layout and returns this view, so rootView is
		// the layout itself.
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.item_storelistfootlayout, this);
		numText = (TextView) rootView.findViewById(R.id.itemstorefoot_tvnum);
		amountText = (TextView) rootView.findViewById(R.id.itemstorefoot_tvjine);
	}
}
