/*
 * Paged list of the user's coupons, requested through UserCouponApi with type 4.0 and shown in an
 * MPageListView. create reads the title extra, builds views and the API, then loads; message 127
 * repeats the load, and setActionBar puts the title in the header.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.UserCouponListSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UserCouponApi;
import com.daltetia.psocial.R;

public class FrgActiveCouponList extends BaseFrg {

    public MPageListView mPageListView;
    private UserCouponApi apiMUserCoupon;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_activecoupon_list);
        // Stored here so setActionBar can show it in the header.
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    private void findVMethod() {
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);
    }

    private void initView() {
        findVMethod();
        // The API object is made once here; loaddata needs it, so it must run after initView.
        apiMUserCoupon = ProtoFactory.createUserCouponApi();
    }

    @Override
    public void disposeMsg(int msgid, Object data) {
        super.disposeMsg(msgid, data);
        switch (msgid) {
            // Message 127 triggers a fresh load of the list.
            case 127:
                loaddata();
                break;
        }
    }

    /**
     * Each call sets the data format and type again on the same API object before reload.
     */
    public void loaddata() {
        mPageListView.setDataFormat(new UserCouponListSource());
        apiMUserCoupon.withType(4.0);
        mPageListView.setApiUpdate(apiMUserCoupon);
        mPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        super.setActionBar(bar, context);
        mHeadlayout.setTitle(title);
    }
}
