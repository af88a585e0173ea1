/*
 * Shows a coupon image that claims the coupon when tapped. bind keeps the MCoupon and sets the
 * image. A tap on the image sends a ticket request with the coupon id if the user is logged in, or
 * opens login otherwise. GetTicket then handles the reply with a toast and a refresh message.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class CouponHolder3 extends BaseHolder {

    public MImageView image;
    private MCoupon coupon;

    public CouponHolder3(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969466, null);
        view.setTag(new CouponHolder3(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        image = (MImageView) rootView.findViewById(R.id.image);

        // The holder itself is the listener, so taps arrive in onClick below, which filters them
        // by view id.
        image.setOnClickListener(this);
    }

    /**
     * The string "GetTicket" passed with the request matches this method's name, so keep the two
     * in step. Only a non-null ret with result code 0 counts as success, and the code-8 message
     * then goes to both targets in the comma-separated string.
     */
    public void GetTicket(MRet ret, ApiResult result) {
        if (ret != null && result.getCode() == 0) {
            ActivityLauncher
                    .showToast((CharSequence) "领取成功", context);
            FrameworkInit.executor.send("FrgWode,FrgFxJifenshangcheng", 8, null);
        }

    }

    public void bind(final MCoupon item) {
        this.coupon = item;
        image.setObj(item.styleParam);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image) {
            // The coupon field is set by bind, so the row must be bound before a tap can send its
            // id.
            if (!AppConfig.needLogin(AppConfig.UserConfig)) {
                ProtoFactory.createTicketRequest().request(context, this, "GetTicket", coupon.id);
            } else {
                AppConfig.toLogin(context);
            }
        }
    }

}
