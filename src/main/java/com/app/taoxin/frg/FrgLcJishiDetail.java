/*
 * Shows the detail of one second-hand listing, whose id comes from the launching intent's "id"
 * extra. create binds the views, then requests the detail, and MSecondMallDetail fills the image
 * carousel and text fields from the returned MSecondMall. The two click handlers read the state
 * that call leaves behind: the phone handler dials whatever text the phone view holds, and the
 * chat handler needs mMSecondMall. Until the result arrives, neither handler does anything.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.PhotoAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MSecondMall;
import com.daltetia.psocial.R;

import java.util.Arrays;

public class FrgLcJishiDetail extends BaseFrg {

    /**
     * Listing id taken from the intent and passed unchanged to the detail request.
     */
    public String id;
    public CirleCurr mCirleCurr;
    public PhotoAdapter mAdaYsJishidetailImg;
    public TextView mTextView_title, mTextView_time, mTextView_content, mTextView_duihua, mTextView_phone;
    /**
     * Stays null until MSecondMallDetail runs, and the chat click handler checks for that.
     */
    public MSecondMall mMSecondMall;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_lc_jishidetail);
        initView();
        loaddata();
    }

    private void initView() {
        mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_time = (TextView) findViewById(R.id.mTextView_time);
        mTextView_content = (TextView) findViewById(R.id.mTextView_content);
        mTextView_duihua = (TextView) findViewById(R.id.mTextView_duihua);
        mTextView_phone = (TextView) findViewById(R.id.mTextView_phone);
        // Sets the carousel indicator's fill colour from a colour resource in a second R package.
        mCirleCurr.setFillColor(getResources().getColor(com.daltetia.ouyu.R.color.A));
        mTextView_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone view is empty until the detail loads, so this check stops a "tel:" URI
                // with no number from being sent.
                if (!TextUtils
                        .isEmpty(mTextView_phone.getText().toString().trim())) {

                    // ACTION_CALL places the call directly instead of opening the dialer with the
                    // number filled in.
                    Intent intent = new Intent("android.intent.action.CALL",
                            Uri
                                    .parse("tel:" + mTextView_phone.getText().toString().trim()));
                    startActivity(intent);
                }

            }
        });

        mTextView_duihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMSecondMall == null) {
                    return;
                }
                // Chatting with the listing's own owner is refused with a toast, so the user never
                // opens a conversation with themselves.
                if (AppConfig.userId.equals(mMSecondMall.userId)) {
                    ActivityLauncher.showToast((CharSequence) "不能与自己聊天", getContext());
                    return;
                }
                if (!TextUtils.isEmpty(mMSecondMall.userId)) {
                    // Opens the IM kit's chat screen for the listing owner's user id.
                    YWIMKit mIMKit = YWAPI.getIMKitInstance();
                    Intent mIntent = mIMKit.getChattingActivityIntent(mMSecondMall.userId);
                    startActivity(mIntent);
                }
            }
        });

    }

    public void MSecondMallDetail(ApiResult api) {
        mMSecondMall = (MSecondMall) api.getData();
        // The imgs field is a comma-separated list, so "a.jpg,b.jpg" becomes two carousel pages,
        // while an empty string gives one page with an empty entry.
        mAdaYsJishidetailImg = new PhotoAdapter(getContext(), Arrays.asList(mMSecondMall.imgs.split(",")));
        mCirleCurr.setAdapter(mAdaYsJishidetailImg);
        mTextView_title.setText(mMSecondMall.title);
        // Concatenating with "" turns the time value into text whatever its type.
        mTextView_time.setText("" + mMSecondMall.time);
        mTextView_content.setText(mMSecondMall.info);
        mTextView_phone.setText(mMSecondMall.phone);
    }

    public void loaddata() {
        // The string must match the name of MSecondMallDetail above, which receives the result of
        // this request.
        ProtoFactory.secondMallDetailApi().load(getContext(), this, "MSecondMallDetail", id);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Leaves the header title empty.
        mHeadlayout.setTitle("");

    }

}
