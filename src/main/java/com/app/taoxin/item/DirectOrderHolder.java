/*
 * Shows one direct store order with a round avatar, nickname, creation time, order code and the
 * amount paid. bind copies each field straight into its view. The paid amount goes through
 * Html.fromHtml so that only the ￥ figure takes the colour from color._A.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MStoreDirectOrder;
import com.daltetia.psocial.R;

public class DirectOrderHolder extends BaseHolder {
    public MImageView avatar;
    public TextView nicknameText;
    public TextView timeText;
    public TextView orderIdText;
    public TextView payText;


    /**
     * rootView must be assigned before init, because findViews searches it for every child view.
     */
    public DirectOrderHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969479, null);
        view.setTag(new DirectOrderHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        avatar = (MImageView) rootView.findViewById(2131756068);
        nicknameText = (TextView) rootView.findViewById(R.id.tv_nickname);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        orderIdText = (TextView) rootView.findViewById(R.id.tv_order_id);
        payText = (TextView) rootView.findViewById(R.id.tv_pay);

        avatar.setCircle(true);
    }

    public void bind(final MStoreDirectOrder item) {
        avatar.setObj(item.img);
        nicknameText.setText(item.nickName);
        timeText.setText(item.createTime);
        orderIdText.setText("订单号: " + item.code);
        // getColor returns the colour as an int, which is pasted into the font tag as a decimal
        // number. A userPay of 9.9 yields the markup 实付: <font color=N>￥9.9</font>, where N is
        // that int.
        payText.setText(Html.fromHtml("实付: <font color=" + context.getResources().getColor(com.daltetia.ouyu.R.color._A) + ">￥" + item.userPay + "</font>"));
    }
}
