/*
 * Lets the user pick a meeting place from a store search with a category filter, a sort choice and
 * a text box. Each search builds the store request from code and type_ca, the app's latitude and
 * longitude and the typed text, then pulls. Choices made in the popups come back as message 3. A
 * store picked from the list comes back as message 0 and is forwarded to "FrgReleaseAppointment"
 * before this screen finishes.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.model.SelectableCategory;
import com.app.taoxin.provider.StoreSimpleSource;
import com.app.taoxin.view.CategoryPopup;
import com.app.taoxin.view.CategoryPopup2;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.ouyu.R;

public class FrgFxYuehuididian extends BaseFrg {
    public LinearLayout mLinearLayout_t;
    public TextView mTextView_search;
    public TextView clk_mTextView_quanbu;
    public TextView clk_mTextView_paixu;
    public MPageListView mMPageListView;
    public EditText mEditText;

    private void initView() {
        mEditText = (EditText) findViewById(R.id.mEditText);
        mLinearLayout_t = (LinearLayout) findViewById(R.id.mLinearLayout_t);
        mTextView_search = (TextView) findViewById(R.id.mTextView_search);
        clk_mTextView_quanbu = (TextView) findViewById(R.id.clk_mTextView_quanbu);
        clk_mTextView_paixu = (TextView) findViewById(R.id.clk_mTextView_paixu);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);

        // Both popups are given mLinearLayout_t, so it has to be looked up before them.
        mPopYHDDShaiXuan = new CategoryPopup2(getContext(), mLinearLayout_t);
        mPopShowJiShiShaiXuan = new CategoryPopup(getContext(), mLinearLayout_t, null);
        clk_mTextView_quanbu.setOnClickListener(this);
        clk_mTextView_paixu.setOnClickListener(this);
        mTextView_search.setOnClickListener(this);
    }

    public CategoryPopup2 mPopYHDDShaiXuan;
    public CategoryPopup mPopShowJiShiShaiXuan;
    /**
     * The category code sent with each search; it stays "0" until a category is chosen.
     */
    public String code = "0";
    /**
     * The sort value sent with each search: 0 until a sort choice arrives, then 0, 1 or 3 as
     * mapped in disposeMsg.
     */
    public double type_ca = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_yuehuididian);
        initView();
        loaddata();
    }

    @SuppressLint("NewApi")
    @Override
    public void disposeMsg(int what, Object b) {
        switch (what) {
            case 0:
                MStore mStore = (MStore) b;
                // b is cast to MStore without a check, so message 0 must carry an MStore. It is
                // passed on unchanged with message 0 before finish closes this screen.
                FrameworkInit.executor.send("FrgReleaseAppointment", 0, mStore);
                finish();
                break;
            case 3:
                // Every message 3 resets both headers to gray with the down arrow, even when b is
                // null. This undoes the highlight that onClick applied.
                clk_mTextView_quanbu.setTextColor(getResources().getColor(R.color.gray));
                clk_mTextView_quanbu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sanjiao_xia, 0);
                clk_mTextView_paixu.setTextColor(getResources().getColor(R.color.gray));
                clk_mTextView_paixu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sanjiao_xia, 0);
                if (null != b) {
                    // A SelectableCategory changes the category label and code. Any other object
                    // is read through toString as a sort label.
                    if (b instanceof SelectableCategory) {
                        clk_mTextView_quanbu.setText(((SelectableCategory) b).getCategory().title);
                        code = ((SelectableCategory) b).getCategory().code;
                    } else {
                        clk_mTextView_paixu.setText(b.toString());
                        // For example, "默认排序" gives 0, "离我最近" gives 1, and any other label gives
                        // 3.
                        type_ca = b.toString().equals("默认排序") ? 0 : (b.toString().equals("离我最近") ? 1 : 3);
                    }
                    // The request is rebuilt only when b is non-null, and it keeps the other
                    // filter's last value. So a sort chosen after a category searches with both.
                    mMPageListView.setApiUpdate(ProtoFactory.createStoreSearchApi().createUpdate(code, type_ca, AppConfig.latitude, AppConfig.longitude, mEditText.getText().toString()));
                    mMPageListView.pullLoad();
                }
                mPopYHDDShaiXuan.dismiss();
                mPopShowJiShiShaiXuan.dismiss();
                break;
        }
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new StoreSimpleSource());
        // Uses the defaults, code "0" and type_ca 0, plus whatever text is in the box, so initView
        // must run first for mEditText to exist.
        mMPageListView.setApiUpdate(ProtoFactory.createStoreSearchApi().createUpdate(code, type_ca, AppConfig.latitude, AppConfig.longitude, mEditText.getText().toString()));
        mMPageListView.pullLoad();
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // The tapped header turns colour A with an up arrow before its popup opens; message 3
        // turns it back.
        if (v.getId() == R.id.clk_mTextView_quanbu) {
            clk_mTextView_quanbu.setTextColor(getResources().getColor(R.color.A));
            clk_mTextView_quanbu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sanjiao_shang, 0);
            mPopYHDDShaiXuan.show();
        } else if (v.getId() == R.id.clk_mTextView_paixu) {
            clk_mTextView_paixu.setTextColor(getResources().getColor(R.color.A));
            clk_mTextView_paixu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sanjiao_shang, 0);
            mPopShowJiShiShaiXuan.show();
        } else if (v.getId() == R.id.mTextView_search) {
            // A search keeps the current category and sort and takes only the new text.
            mMPageListView.setApiUpdate(ProtoFactory.createStoreSearchApi().createUpdate(code, type_ca, AppConfig.latitude, AppConfig.longitude, mEditText.getText().toString()));
            mMPageListView.pullLoad();
        }
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("约会地点");
    }
}
