/*
 * Shows account detail: a balance label above a paged money log list. The label text is the intent
 * extra price, read in create before the views are bound so findVMethod can display it. The list
 * uses MoneyCardSource with the money log request at its defaults.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.MoneyCardSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.MyMoneyLogApi;

/**
 * 账户明细
 */
public class FrgClZhudetails extends BaseFrg {

    public TextView zhudetails_tv_price;
    public MPageListView zhudetails_mlistv;
    private String price;

    private void findVMethod() {
        zhudetails_tv_price = (TextView) findViewById(R.id.zhudetails_tv_price);
        zhudetails_mlistv = (MPageListView) findViewById(R.id.zhudetails_mlistv);
        // A missing extra leaves the layout's own text in place.
        if (price != null) {
            zhudetails_tv_price.setText(price);
        }
    }

    private void initView() {
        findVMethod();

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_zhudetails);
        // Must be read before initView, because findVMethod is where price is shown.
        price = getActivity().getIntent().getStringExtra("price");
        initView();
        loaddata();
    }

    public void loaddata() {
        MyMoneyLogApi myMoneyLogApi = ProtoFactory.createMyMoneyLogApi();
        // Defaults are applied to the request before the list receives it.
        myMoneyLogApi.withDefaults();
        MoneyCardSource source = new MoneyCardSource();
        zhudetails_mlistv.setDataFormat(source);
        zhudetails_mlistv.setApiUpdate(myMoneyLogApi);
        zhudetails_mlistv.reload();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("账户明细");
    }

}
