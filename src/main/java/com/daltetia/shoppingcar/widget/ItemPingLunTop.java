package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.shoppingcar.R.Id;
import com.daltetia.shoppingcar.R.Layout;
import com.daltetia.shoppingcar.view.SelectableOrder;

/**
 * Header row of the comment list that shows the store's image and name.
 */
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
		LayoutInflater.from(getContext()).inflate(Layout.item_pinglun_top, this);
		storeImage = (MImageView) findViewById(Id.mMImageView_top);
		storeNameText = (TextView) findViewById(Id.goodscomment_tvstorename);
		
	}
	
	/**
	 * Reads both values from selectableOrder.getOrder(), which must not be null.
	 */
	public void set(SelectableOrder selectableOrder){
		storeImage.setObj(selectableOrder.getOrder().storeImg);
		storeNameText.setText(selectableOrder.getOrder().storeName);
	}

}
