/*
 * A top bar that inflates R.layout.topbar into itself and gives screens its title, left and right
 * buttons, right label, search box, message tip and tip badge to configure. Each constructor runs
 * initView, which inflates the layout and then binds the children into the public fields, so every
 * setter here acts on those bound children. Screens show or hide parts, set texts, images and
 * colors, and attach click listeners; each listener setter replaces whatever that view had before.
 * In the shown code the left button has no click behavior until bindBackListener, setGoBack or
 * setLeftOnclicker is called.
 */
package com.app.taoxin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginHelper;
import com.taobao.openimui.custom.YWUtils;
import com.daltetia.ouyu.R;

/**
 * 顶部导航自定义view
 */
public class Headlayout extends LinearLayout {

    /**
     * Background image of the bar; setTopBarColor colors it, while setBg targets rlTopbarBase,
     * which is a different view.
     */
    public ImageView topBarBG;
    public TextView tvTitle;
    public RelativeLayout rlTopbarBase;

    public ImageButton btnLeft;
    public LinearLayout llBack;

    public ImageButton btnRight;
    public ImageButton btnRight2;

    public TextView mTextView_right;
    public RelativeLayout rlExtra;
    public LinearLayout llExtra;

    /**
     * Search container: setSearchVisibility shows or hides it, and setTopBarColor gives it the bar
     * color; searchView and etSearch are held in separate fields.
     */
    public RelativeLayout searchLayout;
    public LinearLayout searchView;
    public EditText etSearch;
    public ImageView mImageView;

    public ImageView ivMsgTip;
    public TextView tvMsgTip;
    public LinearLayout llMsgTip;

    /**
     * Tip badge group: setGwcTipVisibility toggles the whole group, while setTvGwcTipVisible
     * toggles only its count text tvGwcTip.
     */
    public LinearLayout gwcTipLayout;
    public ImageView gwcTipIcon;
    public TextView tvGwcTip;

    public LinearLayout llBack2;
    public RelativeLayout rlInner;


    public Headlayout(Context context) {
        super(context);
        initView();
    }

    public Headlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Starts the activity described by YWUtils.getConversationActivityIntent, using this view's
     * own context rather than the one passed in.
     */
    final void openIMConversation(Context context, Object obj) {
        YWIMKit mIMKit = YWAPI.getIMKitInstance();
        Intent intent = YWUtils.getConversationActivityIntent();
        getContext().startActivity(intent);
    }

    /**
     * Hands the tap to LoginHelper.requireLogin together with a handler created for this top bar;
     * what runs next is decided there.
     */
    void onLeftIconClick(View v) {
        LoginHelper.requireLogin(getContext(), HeadlayoutEventHandler.create(this));
    }

    /**
     * The AppConfig.hideKeyboard hook runs first, while the activity has not yet been finished.
     */
    static void exitActivity(Activity context, View view) {
        AppConfig.hideKeyboard(context);
        context.finish();
    }

    /**
     * Ids come from two R classes (R and com.daltetia.psocial.R); R.layout.topbar must contain every
     * one of them.
     */
    private void bindViews() {
        btnLeft = (ImageButton) findViewById(R.id.btn_left);
        llBack = (LinearLayout) findViewById(com.daltetia.psocial.R.id.ll_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        topBarBG = (ImageView) findViewById(R.id.topbar_bg);
        btnRight2 = (ImageButton) findViewById(R.id.btn_right_2);
        gwcTipLayout = (LinearLayout) findViewById(R.id.ll_tip);
        gwcTipIcon = (ImageView) findViewById(R.id.miv_tip);
        tvGwcTip = (TextView) findViewById(R.id.tv_tip);
        btnRight = (ImageButton) findViewById(R.id.btn_right);
        mTextView_right = (TextView) findViewById(R.id.mTextView_right);
        llExtra = (LinearLayout) findViewById(R.id.ll_extra);
        rlExtra = (RelativeLayout) findViewById(R.id.rl_extra);
        ivMsgTip = (ImageView) findViewById(com.daltetia.psocial.R.id.iv_msg);
        tvMsgTip = (TextView) findViewById(com.daltetia.psocial.R.id.tv_msg);
        llMsgTip = (LinearLayout) findViewById(com.daltetia.psocial.R.id.ll_msg);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_base);
        rlTopbarBase = (RelativeLayout) findViewById(com.daltetia.psocial.R.id.rl_topbar_base);
        searchView = (LinearLayout) findViewById(R.id.search_view);
        etSearch = (EditText) findViewById(R.id.et_search);
        llBack2 = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        rlInner = (RelativeLayout) findViewById(R.id.mRelativeLayout);
    }

    /**
     * Order matters: inflate must attach the topbar children first, or every findViewById in
     * bindViews returns null and the listener line throws. The message tip starts with a listener
     * made for this view; setMsgTipClickListener replaces it.
     */
    public void initView() {
        inflate(getContext(), R.layout.topbar, this);
        bindViews();
        llMsgTip.setOnClickListener(HeadlayoutClickListener.create(this));
    }

    /**
     * A view keeps only one click listener, so this replaces any listener set by setLeftOnclicker,
     * and the reverse also holds. setGoBack routes here as well.
     */
    public void bindBackListener(final Activity act) {
        btnLeft.setOnClickListener(ActivityClickListener.create(act));
    }

    public void showRightButton() {
        btnRight.setVisibility(View.VISIBLE);
    }

    public void showRight2Button() {
        btnRight2.setVisibility(View.VISIBLE);
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public ImageButton getIBtnRight() {
        return btnRight;
    }

    public TextView getMsgTipView() {
        return tvMsgTip;
    }

    public LinearLayout getSearchView() {
        return searchView;
    }

    public ImageView getTopBarBG() {
        return topBarBG;
    }

    public TextView getTv_title() {
        return tvTitle;
    }


    public RelativeLayout getmRelativeLayout() {
        return rlTopbarBase;
    }


    public TextView getmTextView_right() {
        return mTextView_right;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its space in the bar.
     */
    public void setBackVisibility(boolean visible) {
        btnLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets a drawable on rlTopbarBase, the same view that getmRelativeLayout returns.
     */
    public void setBg(int resid) {
        rlTopbarBase.setBackgroundResource(resid);
    }

    public void setGoBack(Activity act) {
        bindBackListener(act);
    }

    public void setGwcTipClickListener(OnClickListener listener) {
        gwcTipLayout.setOnClickListener(listener);
    }

    public void setGwcTipVisibility(boolean visible) {
        gwcTipLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftBackground(int res) {
        btnLeft.setImageResource(res);
    }

    public void setLeftOnclicker(OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public void setMsgTipClickListener(OnClickListener listener) {
        llMsgTip.setOnClickListener(listener);
    }

    public void setMsgTipVisibility(boolean visible) {
        llMsgTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Also makes the label visible, so any call shows it, even one with empty text.
     */
    public void setRText(CharSequence s) {
        mTextView_right.setText(s);
        mTextView_right.setVisibility(View.VISIBLE);
    }

    public void setRight2Bacgroud(int source) {
        btnRight2.setImageResource(source);
        showRight2Button();
    }

    public void setRight2Onclicker(OnClickListener listener) {
        btnRight2.setOnClickListener(listener);
    }

    /**
     * Shows the button in the same call, so setting the icon is enough to reveal it;
     * setRight2Bacgroud does the same for btnRight2.
     */
    public void setRightBacgroud(int source) {
        btnRight.setImageResource(source);
        showRightButton();
    }

    /**
     * The same listener is attached to both the icon button and the text label, so a tap on either
     * one runs it.
     */
    public void setRightOnclicker(OnClickListener listener) {
        btnRight.setOnClickListener(listener);
        mTextView_right.setOnClickListener(listener);
    }

    public void setSearchVisibility(boolean visible) {
        searchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * Both the background image and the search container get the color, so the bar and the search
     * strip match.
     */
    public void setTopBarColor(int color) {
        topBarBG.setBackgroundColor(color);
        searchLayout.setBackgroundColor(color);
    }

    /**
     * The int is turned into text first, because passing it straight to setText(int) would be read
     * as a string resource id. For example, 3 shows as "3".
     */
    public void setTvGwcTipContent(int content) {
        tvGwcTip.setText("" + content);
    }

    public void setTvGwcTipVisible(boolean visible) {
        tvGwcTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTvMsgTipVisible(boolean visible) {
        tvMsgTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Only the field changes: later setTitle calls write to the given view, and the inflated title
     * view keeps its last text.
     */
    public void setTv_title(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }


    /**
     * Only the field changes: setRText and setRightOnclicker then act on the given view, not on
     * the inflated one.
     */
    public void setmTextView_right(TextView mTextView_right) {
        this.mTextView_right = mTextView_right;
    }

}
