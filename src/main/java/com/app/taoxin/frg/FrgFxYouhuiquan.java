/*
 * Lists coupons and lets the user claim one by tapping it. A tap checks login first: if login is
 * needed it opens the login flow, and otherwise it sends a claim request for the tapped coupon,
 * whose reply comes to GetTicket. A successful claim shows a toast and sends message 8 to
 * "FrgWode". Message 103 rebuilds the list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.CouponListProvider;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgFxYouhuiquan extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mMPageListView.setOnItemClickListener(this::onCouponItemClick);
    }

    final void onCouponItemClick(AdapterView parent, View v, int position, long id) {
        // A false result from needLogin is the only path that claims; a true result goes to
        // toLogin instead.
        if (!AppConfig.needLogin(AppConfig.userId)) {
            // The row is read back from the adapter by position and cast to MCoupon, so every item
            // the provider supplies must be an MCoupon.
            MCoupon mCoupon = (MCoupon) mMPageListView.getAdapter().getItem(position);
            com.daltetia.fx.proto.ProtoFactory.createTicketRequest().load(getActivity(), this, "GetTicket", mCoupon.id);
        } else {
            AppConfig.toLogin(getContext());
        }
    }

    /**
     * The load call passes the string "GetTicket", which matches this method's name, so the two
     * must stay in step. The toast and the message run only when ret is non-null and the result
     * code is 0.
     */
    public void GetTicket(MRet ret,ApiResult result){
        if(ret!=null){
            if(result.getCode()==0){
                ActivityLauncher.showToast((CharSequence) "领取成功",getContext());
                FrameworkInit.executor.send("FrgWode", 8, null);
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_youhuiquan);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object b) {
        super.disposeMsg(what, b);
        switch (what) {
            case 103:
                loaddata();
                break;
        }
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new CouponListProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createCouponListApi().createUpdate());
        mMPageListView.reload();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("优惠券");
    }
}
