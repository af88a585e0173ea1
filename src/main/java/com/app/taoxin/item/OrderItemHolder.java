/*
 * Holds the views of one order row and fills them from an MDirectOrder. create inflates the
 * layout, and the constructor looks up every view once. bind then writes the store name, time,
 * amounts and pay type, and shows each of the redpack, coupon and full-cut rows only when its
 * amount is set. It also sets the refund button and refund status text from backstate. A tap on
 * the refund button sends the bound order on FrameworkInit.executor together with
 * "FrgMyToStorePay" and 1011.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.mdx.framework.FrameworkInit;
import com.daltetia.fx.proto.MDirectOrder;

/**
 * Order Item Holder
 */
public class OrderItemHolder extends BaseHolder {

    public TextView storeNameView;
    public TextView createTimeView;
    public TextView orderNoView;
    public TextView payView;
    public TextView statusLabelView;
    public TextView totalView;
    public TextView discountLabelView;
    // 现金抵扣
    public TextView redpackView;
    // 优惠券
    public TextView couponView;
    // 支付
    public TextView paytypeView;
    // 满减
    public TextView fullCutView;
    public TextView shippingLabelView;
    public TextView addressLabelView;
    public TextView remarkView;
    // 退款状态
    public TextView backstateView;
    // 退款
    public TextView refundButton;

    /**
     * Rows that wrap the optional amounts; bind hides a whole row rather than just blanking its
     * text.
     */
    public RelativeLayout fullCutLayout;
    public RelativeLayout couponLayout;
    public RelativeLayout redpackLayout;

    /**
     * Returns the inflated root; getTag on that view gives back the holder built for it.
     */
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup group) {
        final View rootView = LayoutInflater.from(context).inflate(2130969152, null);
        rootView.setTag(new OrderItemHolder(rootView));
        return rootView;
    }

    public OrderItemHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        init();
    }

    /**
     * Initialize the view
     */
    private void init() {
        // create sets the same holder as the tag again, so both ways of building leave this
        // instance on the view.
        this.rootView.setTag(this);
        findViews();
    }

    /**
     * Lookups run once per inflated view, so bind can run many times on a reused row without
     * searching the view tree again.
     */
    private void findViews() {
        // 店铺名字
        storeNameView = (TextView) rootView.findViewById(R.id.txt_storeName);
        // 订单创建时间
        createTimeView = (TextView) rootView.findViewById(R.id.txt_tim);
        orderNoView = (TextView) rootView.findViewById(R.id.txt_orderNo);
        // 实付金额
        payView = (TextView) rootView.findViewById(R.id.txt_pay);
        statusLabelView = (TextView) rootView.findViewById(R.id.txt_statusLabel);
        // 订单金额
        totalView = (TextView) rootView.findViewById(R.id.txt_total);
        discountLabelView = (TextView) rootView.findViewById(R.id.txt_discountLabel);

        redpackLayout = (RelativeLayout) rootView.findViewById(R.id.rl_redpack);
        // 现金抵扣
        redpackView = (TextView) rootView.findViewById(R.id.txt_redpack);

        // 优惠券
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.rl_coupon);
        shippingLabelView = (TextView) rootView.findViewById(2131757378);
        couponView = (TextView) rootView.findViewById(R.id.txt_coupon);

        addressLabelView = (TextView) rootView.findViewById(2131757381);
        // 店内优惠
        fullCutView = (TextView) rootView.findViewById(R.id.txt_fullCut);
        remarkView = (TextView) rootView.findViewById(2131757383);
        refundButton = (TextView) rootView.findViewById(R.id.txt_refund);

        // 退款状态
        backstateView = (TextView) rootView.findViewById(R.id.txt_backstate);

        // 支付方式
        paytypeView = (TextView) rootView.findViewById(R.id.txt_paytype);

        fullCutLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fullCut);

    }

    /**
     * Each call overwrites text and visibility, which matters on reused rows. Only the refund
     * views keep their earlier state, when backstate is null or outside -1 to 2.
     */
    public void bind(final MDirectOrder order) {
        storeNameView.setText(order.storeName);
        createTimeView.setText(order.createTime);
        payView.setText(order.pay);
        // 订单总计
        totalView.setText("¥" + order.total);

        // An amount row shows only when its string is non-null, non-empty and not exactly "0". For
        // example, redpack "5" shows "¥5", while "0" or "" hides the row. "0.00" is not equal to
        // "0", so it shows "¥0.00". The coupon and full-cut rows follow the same test.
        if (order.redpack != null
                && !order.redpack.equals("")
                && !order.redpack.equals("0")) {
            redpackLayout.setVisibility(View.VISIBLE);
            redpackView.setText("¥" + order.redpack);
        } else {
            redpackLayout.setVisibility(View.GONE);
        }

        if (order.coupon != null
                && !order.coupon.equals("")
                && !order.coupon.equals("0")) {
            couponLayout.setVisibility(View.VISIBLE);
            couponView.setText("¥" + order.coupon);
        } else {
            couponLayout.setVisibility(View.GONE);
        }

        if (order.fullCut != null
                && !order.fullCut.equals("")
                && !order.fullCut.equals("0")) {
            fullCutLayout.setVisibility(View.VISIBLE);
            fullCutView.setText("¥" + order.fullCut);
        } else {
            fullCutLayout.setVisibility(View.GONE);
        }

        paytypeView.setText(order.paytype);

        // A new listener is set on each bind so that it captures the order bound now; a reused row
        // therefore never sends the order it showed before.
        refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameworkInit.executor.send("FrgMyToStorePay", 1011, order);
            }
        });

        // 退款状态 -1：被拒绝，0：可申请退款，1：退款成功，2：退款中
        if (order.backstate != null) {
            // The refused, refunded and in-progress states hide the refund button and show a
            // status line whose state word is in a red font tag read by Html.fromHtml. Only state
            // 0 shows the button and hides the status line.
            if (order.backstate == -1) {
                backstateView.setVisibility(View.VISIBLE);
                refundButton.setVisibility(View.GONE);
                backstateView.setText(Html.fromHtml("退款状态：<font color='#ff0000'>退款被拒绝</font>"));
            } else if (order.backstate == 0) {
                backstateView.setVisibility(View.GONE);
                refundButton.setVisibility(View.VISIBLE);
            } else if (order.backstate == 1) {
                backstateView.setVisibility(View.VISIBLE);
                refundButton.setVisibility(View.GONE);
                backstateView.setText(Html.fromHtml("退款状态：<font color='#ff0000'>退款成功</font>"));
            } else if (order.backstate == 2) {
                backstateView.setVisibility(View.VISIBLE);
                refundButton.setVisibility(View.GONE);
                backstateView.setText(Html.fromHtml("退款状态：<font color='#ff0000'>退款中</font>"));
            }
        }
    }
}
