/*
 * Builds the invite screen: it shows a QR code for downloading the app and, when a user is logged
 * in, that user's invite code and invite count. create binds the views and renders the QR code in
 * initView, then fills the text in loaddata. The order matters because loaddata writes into views
 * that only initView looks up.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.view.QrCodeUtil;
import com.google.zxing.WriterException;
import com.mdx.framework.widget.ActionBar;

/**
 * 邀请赚翻天
 */
public class FrgYaoqing extends BaseFrg {

    public ImageView iv_xiazai;
    public TextView tv_ren;
    public TextView tv_yaoqingren;
    public TextView tv_yaoqingma;
    /**
     * Invite count handed over by the launching activity under the extra "peopleNum". It is
     * displayed only when AppConfig.userId is non-empty.
     */
    public int peopleNum;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yaoqing);
        initView();
        loaddata();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("邀请赚翻天");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Defaults to 0 when the extras hold no "peopleNum" key.
        peopleNum = getActivity().getIntent().getExtras().getInt("peopleNum", 0);
        tv_yaoqingma = (TextView) findViewById(R.id.tv_yaoqingma);
        tv_yaoqingren = (TextView) findViewById(R.id.tv_yaoqingren);
        tv_ren = (TextView) findViewById(R.id.tv_ren);
        iv_xiazai = (ImageView) findViewById(R.id.iv_xiazai);

        try {
            // The QR content is a download address with this app's package name appended as id,
            // drawn at 600 px. On WriterException the stack trace is printed and the image stays
            // empty.
            Bitmap qrCodeBitmap = QrCodeUtil.encodeQr("http://download.example:82/version/downapp.do?id=" + getActivity().getPackageName(), 600);
            iv_xiazai.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    public void loaddata() {
        if (!TextUtils.isEmpty(AppConfig.userId)) {
            tv_yaoqingma.setText(AppConfig.UserConfig.id);
            tv_yaoqingma.setTextColor(Color.WHITE);
            // Appending "" turns the int into text, because TextView.setText(int) would treat the
            // number as a string resource id.
            tv_yaoqingren.setText(peopleNum + "");
            tv_ren.setVisibility(View.VISIBLE);
        } else {
            // When logged out, only tv_ren is hidden; the code and count views keep their layout
            // defaults.
            tv_ren.setVisibility(View.GONE);
        }

    }

}
