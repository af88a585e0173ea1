/*
 * Shows one recruitment or job-seeking post. create reads the post id and a type flag from the
 * activity's intent and requests the post. MJobAdd fills the title, time, content and phone views.
 * Tapping the phone number places a call, and the title bar names the detail kind from the type
 * flag.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.R;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MJob;

public class FrgQiuzhiDetail extends BaseFrg {
    public String id;
    public int type;//0：招聘 1：求职
    public TextView mTextView_title,mTextView_time,mTextView_content,clk_mTextView_phone;

    private void initView() {
        mTextView_title=(TextView)findViewById(R.id.mTextView_title);
        mTextView_time=(TextView)findViewById(R.id.mTextView_time);
        mTextView_content=(TextView)findViewById(R.id.mTextView_content);
        clk_mTextView_phone=(TextView)findViewById(R.id.clk_mTextView_phone);
        clk_mTextView_phone.setOnClickListener(this);
    }

    @Override
    protected void create(Bundle savedInstanceState){
        setContentView(R.layout.frg_qiuzhi_detail);
        // A missing extra gives 0, so the title falls back to the recruitment detail.
        type=getActivity().getIntent().getIntExtra("type",0);
        id=getActivity().getIntent().getStringExtra("id");
        initView();
        loaddata();
    }

    public void loaddata() {
        // The result comes back in MJobAdd, matched by the method name given here.
        ProtoFactory.getJobAddApi().execute(getContext(),this,"MJobAdd",id);
    }
    public void MJobAdd(com.mdx.framework.server.api.ApiResult api){
        MJob item = (MJob) api.getData();
        mTextView_title.setText(item.title);
        mTextView_time.setText("发布时间："+item.time);
        mTextView_content.setText(item.content);
        clk_mTextView_phone.setText(item.phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clk_mTextView_phone:
                // An empty or blank number is ignored; otherwise the trimmed text becomes a tel:
                // URI.
                if (TextUtils.isEmpty(clk_mTextView_phone.getText().toString().trim())){
                    return;
                }
                // ACTION_CALL dials at once instead of opening the dialer, and Android needs the
                // CALL_PHONE permission for it.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+clk_mTextView_phone.getText().toString().trim())));
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        super.setActionBar(bar, context);
        // Any type other than 0 gets the job-seeking title.
        if(type==0)
            mHeadlayout.setTitle("招聘详情");
        else
            mHeadlayout.setTitle("求职详情");
    }
}
