/*
 * A title bar that inflates its own layout into itself and hands out its back button, title,
 * right-side controls and message-tip area through getters, click setters and visibility setters.
 * Both constructors call init, which inflates the layout and then runs findViews. Every view field
 * is filled only after that, so accessors work only once construction has finished. Visibility
 * setters use GONE, which frees the space the hidden view took in the layout.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;

public class ItemCartHeadLayout extends LinearLayout {
	public Button itemheadlayout_btnright;
	private Button btn_right_submit;
	private ImageButton btn_left;
	public LinearLayout ll_msg;
	private TextView TextView_right,tv_title;
	public TextView tv_msg;
	public ImageView iv_msg;

	public ItemCartHeadLayout(Context context) {
		super(context);
		init();
	}
	public ItemCartHeadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void findViews(){
		itemheadlayout_btnright = (Button)findViewById(R.id.itemheadlayout_btnright);
		btn_right_submit = (Button)findViewById(R.id.btn_right_submit);
		TextView_right = (TextView)findViewById(R.id.mTextView_right);
		iv_msg = (ImageView)findViewById(R.id.iv_msg);
		tv_msg = (TextView)findViewById(R.id.tv_msg);
		ll_msg = (LinearLayout)findViewById(R.id.ll_msg);
		btn_left = (ImageButton)findViewById(R.id.btn_left);
		tv_title = (TextView)findViewById(R.id.tv_title);
	}
	public void init() {
		inflate(getContext(), R.layout.item_cartheadlayout, this);
		findViews();
	}
	public ImageButton getBtn_left() {
		return btn_left;
	}
	/**
	 * Returns the same button as getBtn_right_submit; the itemheadlayout_btnright button can be
	 * reached only through its public field.
	 */
	public Button getBtn_right() {
		return btn_right_submit;
	}

	public Button getBtn_right_submit() {
		return btn_right_submit;
	}
	public LinearLayout getLl_msg() {
		return ll_msg;
	}
	
	public TextView getMsgTipView() {
		return tv_msg;
	}
	public TextView getTv_title() {
		return tv_title;
	}
	public TextView getmTextView_right() {
		return TextView_right;
	}
	/**
	 * Swapping a field here only redirects later getters and setters; the given view is not added
	 * to this layout.
	 */
	public void setBtn_left(ImageButton btn_left) {
		this.btn_left = btn_left;
	}
	public void setBtn_right(Button btn_right) {
		this.btn_right_submit = btn_right;
	}
	/**返回图标监听事件*/
	public void setLeftClickListener(OnClickListener onClick){
		btn_left.setOnClickListener(onClick);
	}
	/**设置返回图标是否可见*/
	public void setLeftVis(boolean isVisible){
		btn_left.setVisibility(isVisible?VISIBLE:GONE);
		
	}
	/**最新消息点击事件*/
	public void setMsgTipClickListener(OnClickListener onClick){
		ll_msg.setOnClickListener(onClick);
	}
	/**设置最新消息布局是否可见*/
	public void setMsgTipVisibility(boolean isVisibility){
		ll_msg.setVisibility(isVisibility?VISIBLE:GONE);
	}
	/**设置右侧图标点击事件*/
	public void setRightClickListener(OnClickListener onClick){
		// The right button is made visible before its listener is set, so giving it a handler also
		// reveals it if the layout had hidden it.
		btn_right_submit.setVisibility(VISIBLE);
		btn_right_submit.setOnClickListener(onClick);
	}
	/**设置标题文字*/
	public void setTitle(String title){
		tv_title.setText(title);
	}
	
	public void setTvMsgTipVisible(boolean isVisible){
		tv_msg.setVisibility(isVisible?VISIBLE:GONE);
	}
	public void setTv_title(TextView tv_title) {
		this.tv_title = tv_title;
	}
	public void setmTextView_right(TextView mTextView_right) {
		this.TextView_right = mTextView_right;
	}
	
}
