/*
 * Header row of the comment screen that shows one order's store image and store name, filled by
 * set from selectableOrder.getOrder().
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.view.SelectableOrder;

public class ItemPingLunTop extends LinearLayout implements View.OnClickListener{

	private TextView storeNameText;
	private MImageView storeImage;

	public ItemPingLunTop(Context context) {
		super(context);
		initViews();
	}

	public ItemPingLunTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@Override
	public void onClick(View v) {
		
	}
	
	public void initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.item_pinglun_top, this);
		storeImage = (MImageView) findViewById(R.id.mMImageView_top);
		storeNameText = (TextView) findViewById(R.id.goodscomment_tvstorename);
		
	}
	
	/**
	 * Reads storeImg and storeName from the wrapped order; the views already exist because both
	 * constructors run initViews.
	 */
	public void set(SelectableOrder selectableOrder){
		storeImage.setObj(selectableOrder.getOrder().storeImg);
		storeNameText.setText(selectableOrder.getOrder().storeName);
	}

}
