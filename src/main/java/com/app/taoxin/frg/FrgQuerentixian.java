/*
 * Confirms a withdrawal. create reads bank name, holder name, account and amount from the
 * activity's intent, and loaddata shows them with a bank icon and the account's last four digits.
 * The confirm button sends the withdrawal request, and the ExportMoney callback then shows the
 * waiting panel and the done button. The done button opens FrgYue, closes this screen and sends
 * messages to other fragments through the framework executor.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgQuerentixian extends BaseFrg {

    public TextView name;
    public ImageView iv_bankimg;
    public TextView tv_bankname;
    public TextView tv_weihao;
    public TextView tv_jine;
    public RelativeLayout rl_wait;
    public Button btn_queren;
    public Button btn_wancheng;

    private void findVMethod() {
        name = (TextView)findViewById(R.id.name);
        iv_bankimg = (ImageView)findViewById(R.id.iv_bankimg);
        tv_bankname = (TextView)findViewById(R.id.tv_bankname);
        tv_weihao = (TextView)findViewById(R.id.tv_weihao);
        tv_jine = (TextView)findViewById(R.id.tv_jine);
        rl_wait = (RelativeLayout)findViewById(R.id.rl_wait);
        btn_queren = (Button)findViewById(R.id.btn_queren);
        btn_queren.setOnClickListener(ActivityLauncher.clickListener(this));
        btn_wancheng = (Button)findViewById(R.id.btn_wancheng);
        btn_wancheng.setOnClickListener(ActivityLauncher.clickListener(this));
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_querentixian_status);

        // The extras must be read before loaddata runs, because loaddata shows these fields
        // straight away.
        bankName = getActivity().getIntent().getStringExtra("tv_bankname");
        userName = getActivity().getIntent().getStringExtra("et_name");
        account = getActivity().getIntent().getStringExtra("et_account");
        jine = getActivity().getIntent().getStringExtra("et_jine");

        initView();
        loaddata();
    }
    private String bankName,userName,account,jine;
    public void loaddata(){
        name.setText(userName);
        tv_jine.setText(jine + "元");

        // Only these four bank names get a text and icon; any other name leaves the layout's
        // default bank text and image.
        switch (bankName){
            case "中国银行":
                tv_bankname.setText("中国银行");
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.yinhang_zhongguo)).getBitmap());
                break;
            case "中国建设银行":
                tv_bankname.setText("中国建设银行");
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.yinhang_jianshe)).getBitmap());
                break;
            case "中国工商银行":
                tv_bankname.setText("中国工商银行");
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.yinhang_gongshang)).getBitmap());
                break;
            case "中国农业银行":
                tv_bankname.setText("中国农业银行");
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.yinhang_nongye)).getBitmap());
                break;
        }
        // Shows only the last four characters in brackets: "6222020012345678" gives "(5678)". An
        // account of four characters or fewer is shown whole, e.g. "123" gives "(123)".
        tv_weihao.setText(account.length() > 4 ? ("(" + account.substring(account.length() - 4, account.length()) + ")") : ("(" + account + ")"));
    }
    public void ExportMoney(com.daltetia.common.proto.MRet mRet,com.mdx.framework.server.api.ApiResult api){
        // Called for an accepted withdrawal only (a refusal comes back without an MRet).
        rl_wait.setVisibility(View.VISIBLE);
        btn_wancheng.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        if (R.id.btn_queren == v.getId()) {//确认
            // Hiding the confirm button stops a second tap from sending it again; ExportMoney shows
            // the waiting state once the server accepts.
            ProtoFactory.createExportMoney().execute(getActivity(),this,"ExportMoney",bankName,account,jine,userName);
            btn_queren.setVisibility(View.GONE);
        }
        if (R.id.btn_wancheng == v.getId()) {
            // Opens the balance screen before finishing this one, then posts event 100 to
            // FrgRollOut and FrgYue and event 11 to FrgWode.
            ActivityLauncher.startActivity(getContext(), FrgYue.class, TitleAct.class);
            finish();
            FrameworkInit.executor.send("FrgRollOut,FrgYue",100,null);
            FrameworkInit.executor.send("FrgWode",11,"");
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("确认提现信息");
    }
}
