/*
 * Binds one swipeable order row with a delete action. findViews wires the swipe view to its
 * content and more areas and routes the delete button's clicks to this holder. bind stores the
 * MDirectOrder and fills the store name, time and amount lines, and onClick sends the stored order
 * to FrgMyToStorePay when delete is pressed. bind has to run before delete is tapped, since
 * onClick uses the order it saved.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.view.MSwipView;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MDirectOrder;
import com.daltetia.ouyu.R;

public class OrderHolder extends BaseHolder {
    public Button deleteBtn;
    public TextView storeNameView;
    public TextView createTimeView;
    public TextView totalView;
    public TextView fullCutView;
    public TextView fixedView;
    public TextView payView;
    public MSwipView swipView;
    public LinearLayout swipContentView;
    public LinearLayout moreView;
    /**
     * The last bound order, read by onClick when delete is tapped.
     */
    MDirectOrder order;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969376, null);
        view.setTag(new OrderHolder(view));
        return view;
    }

    public OrderHolder(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        deleteBtn = ((Button) rootView.findViewById(R.id.btn_del));
        storeNameView = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_name);
        createTimeView = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_time);
        totalView = ((TextView) rootView.findViewById(R.id.tv_uprice));
        fullCutView = ((TextView) rootView.findViewById(R.id.tv_fullcut));
        fixedView = ((TextView) rootView.findViewById(R.id.tv_fixed));
        payView = ((TextView) rootView.findViewById(R.id.tv_pay));
        swipView = ((MSwipView) rootView.findViewById(R.id.msview));
        swipContentView = ((LinearLayout) rootView.findViewById(R.id.ll_content));
        moreView = ((LinearLayout) rootView.findViewById(R.id.ll_more));

        // Left swipes are enabled, and the swipe view is given the more area and the content area
        // it works with.
        swipView.setSwipLeftAble(true);
        swipView.setVmore(moreView);
        swipView.setVswip(swipContentView);
        // The delete listener comes from ActivityLauncher.clickListener built on this holder;
        // onClick below picks out the delete button by its id.
        deleteBtn.setOnClickListener(ActivityLauncher.clickListener(this));
    }

    //绘制页面数据
    public void bind(MDirectOrder order) {
        this.order=order;
        storeNameView.setText(order.storeName);
        createTimeView.setText(order.createTime);
        totalView.setText("消费总额:￥" + order.total);
        // Html.fromHtml renders the amount inside a font tag whose colour is the integer value of
        // R.color._A, so only the number is coloured.
        fullCutView.setText(Html.fromHtml("满减优惠:￥ -<font color=" + context.getResources().getColor(R.color._A) + ">" + order.fullCut + "</font>"));
        fixedView.setText("不可优惠金额:￥" + order.fixed);
        payView.setText(Html.fromHtml("实付:￥ <font color=" + context.getResources().getColor(R.color._A) + ">" + order.pay + "</font>"));
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view that reach this holder are ignored.
        if (R.id.btn_del==v.getId()){
            FrameworkInit.executor.send("FrgMyToStorePay",5,order);
        }
    }
}
