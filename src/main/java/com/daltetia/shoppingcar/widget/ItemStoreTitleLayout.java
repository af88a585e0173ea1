/*
 * Header row of one store in the cart: the store name, a store-wide check box and an edit/done
 * toggle. The toggle keeps its state by changing editText's view id between 1 and 2 at runtime,
 * and onClick branches on that id. Checking the box marks the store's items through StoreTitleItem
 * and sends event 1 to ShoppingCarAct.
 */
package com.daltetia.shoppingcar.widget;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.StoreTitleItem;

public class ItemStoreTitleLayout extends LinearLayout implements View.OnClickListener{

	private CheckBox checkBox;
	private TextView nameText;
	private TextView editText;
	private LinearLayout editLayout;
	public LinearLayout shadowLayout;
	private TextView shadowText;
	private StoreCheckChangeListener checkListener;
	private TextView vipText;
	private StoreTitleItem storeState;
	public MShoppingCart storeCart;
	
	public ItemStoreTitleLayout(Context context) {
		super(context);
		initViews();
	}

	public ItemStoreTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	

	/**
	 * Created anew in each bindStore, and it writes to the storeState bound last.
	 */
	class StoreCheckChangeListener implements CheckBox.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			storeState.setCheckedAll(isChecked);
			FrameworkInit.executor.send("ShoppingCarAct", 1, "");
		}
	};
	
	@SuppressLint("ResourceType")
	public void initViews(){
		
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_storelisttitlelayout, this);
		checkBox = (CheckBox) rootView.findViewById(R.id.itemstoretitle_checkbox);
		nameText = (TextView) rootView.findViewById(R.id.itemstoretitle_tvname);
		shadowLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_yin);
		editText = (TextView) rootView.findViewById(R.id.mTextView_bianji);
		editLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_bianji);
		shadowText = (TextView) rootView.findViewById(R.id.mTextView_yinying);
		vipText = (TextView) rootView.findViewById(R.id.tv_is_vip);
		// Id 1 means the toggle reads "编辑" and the next tap switches to "完成", which is id 2.
		editText.setId(1);
	}
	
	@SuppressLint("ResourceType")
	public void bindStore(MShoppingCart myShoppingCart ,StoreTitleItem storeState, int pos) {
		this.storeState = storeState;
		myShoppingCart.isVip.intValue();
		vipText.setText("");
		// Only the first store hides the separator above it.
		if (pos == 0) {
			shadowText.setVisibility(View.GONE);
			shadowLayout.setVisibility(View.GONE);
		}else{
			shadowText.setVisibility(View.VISIBLE);
			shadowLayout.setVisibility(View.VISIBLE);
		}
		
		// validCount 0 resets the toggle to id 1 and shows it, 1 hides the edit area, and any
		// other value shows it and keeps the current text and id.
		if (storeState.validCount == 0) {
			editText.setText("编辑");
			editText.setId(1);
			editLayout.setVisibility(View.VISIBLE);

		} else if (storeState.validCount == 1) {
			editLayout.setVisibility(View.GONE);
		}else{
			
			editLayout.setVisibility(View.VISIBLE);
		}
		
		checkListener = new StoreCheckChangeListener();
		storeCart = myShoppingCart;
		
		// The listener is detached while the saved state is restored, so rebinding doesn't call
		// setCheckedAll or send event 1.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(storeState.checkedAll);
		checkBox.setOnCheckedChangeListener(checkListener);

		editText.setOnClickListener(this);
		nameText.setOnClickListener(this);
		nameText.setText(myShoppingCart.storeName);
	}

	@SuppressLint("ResourceType")
	@Override
	public void onClick(View v) {
		// Both branches set validCount to 3. Example: after the tap, the next bindStore takes the
		// last branch and keeps the toggle's text and id as the tap left them.
		if(v.getId() == 1){
			editText.setText("完成");
			editText.setId(2);
			storeState.setValidCount(3);
			storeState.applyShowType(true);
		}else if(v.getId() == 2){
			editText.setText("编辑");
			editText.setId(1);
			storeState.applyShowType(false);
			storeState.setValidCount(3);
		}else if(v.getId() == R.id.itemstoretitle_tvname){
			// Tapping the store name opens that store.
			CartHelper.openStore(storeCart.storeId);
		}
	}

}
