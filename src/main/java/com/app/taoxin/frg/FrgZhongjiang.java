/*
 * Builds a lottery win record screen as a single paged list. loaddata builds a request with
 * default parameters, formats rows through CreditGoodsSource, and reloads from the first page.
 * Message 1 repeats that load.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.R;
import com.app.taoxin.provider.CreditGoodsSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UserLotteryListApi;

/**
 * 中奖纪录
 */
public class FrgZhongjiang extends BaseFrg {

    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zhongjiang);
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("中奖纪录");
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mylistview);
    }

    public void loaddata() {
        // A new request is built on every call, so a reload triggered by message 1 does not reuse
        // an earlier request object.
        UserLotteryListApi lotteryListApi = ProtoFactory.createUserLotteryListApi();
        lotteryListApi.withDefaults();
        mMPageListView.setDataFormat(new CreditGoodsSource());
        mMPageListView.setApiUpdate(lotteryListApi);
        // reload fetches the first page with the request and format set just above.
        mMPageListView.reload();
    }


    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            case 1:
                // Message 1 rebuilds the request and reloads the list.
                loaddata();
                break;

        }
    }


}
