/*
 * Shows the user's cash coupons in a pull-to-refresh paged list. create builds a cash-list request
 * with "MMyCashList" as its callback. It sets that request as the list's loader, with
 * CouponListProvider formatting the rows, and triggers the first load.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MyCashListRequest;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.provider.CouponListProvider;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class MyCashCouponAct extends MActivity {

    private ItemCartHeadLayout head;
    private MPageListView mListv;
    private MyCashListRequest apicash;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_mycashcoupon);
        // initView must come first because it assigns mListv.
        initView();
        apicash = ProtoFactory.createMyCashListRequest();
        // 建立请求：参数依次为 Activity、回调对象、回调方法名、请求参数
        apicash.buildRequest(getActivity(), this, "MMyCashList", 1.0);
        mListv.setDataFormat(new CouponListProvider());
        mListv.setPullView(new PullRefreshView(getActivity()));
        mListv.setApiUpdate(apicash);
        mListv.pullLoad();

    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("我的现金券");
        head.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button closes the screen.
                finish();

            }
        });
        mListv = (MPageListView) findViewById(R.id.mycashcoupon_listview);

    }

}
