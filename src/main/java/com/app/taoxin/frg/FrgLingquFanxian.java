/*
 * Shows the rule for claiming a coupon return as a single image. create reads the title and the
 * "mid" extra, then requests the rule for that mid. MReturnCouponRule shows the image only when
 * the reply code is 0 and data is present.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgLingquFanxian extends BaseFrg {

    public MImageView miv_img;
    /**
     * The "" start value is replaced in create by getStringExtra, which gives null if the
     * launching intent has no "mid" extra.
     */
    public String mid = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lingqu_fanxian);
        // Assigns a title field defined in the superclass.
        title = getActivity().getIntent().getStringExtra("title");
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        miv_img = (MImageView) findViewById(R.id.miv_img);

    }

    public void loaddata() {
        // The string names the MReturnCouponRule callback below.
        ProtoFactory.returnCouponRuleApi().load(getContext(), this, "MReturnCouponRule", mid);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    public void MReturnCouponRule(ApiResult api) {
        // For any other code, or when data is missing, the image is left unchanged.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet data = (MRet) api.getData();
            // The reply's msg field is handed to the image view as the object to display.
            miv_img.setObj(data.msg);
        }

    }

}
