/*
 * Inflates a credit goods row and fills its image, title, credit line and end time from one
 * MCreditGoods. create and the constructor both tag the root view with the holder, so a list
 * adapter can reuse the row and rebind it with new goods.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.udowsmap.R;

public class CreditGoodsHolder extends BaseHolder {

    public MImageView image;
    public TextView titleText;
    public TextView creditText;
    public TextView endTimeText;

    public CreditGoodsHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969250, null);
        CreditGoodsHolder holder = new CreditGoodsHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        titleText = (TextView) rootView.findViewById(2131757522);
        creditText = (TextView) rootView.findViewById(2131757636);
        endTimeText = (TextView) rootView.findViewById(2131755365);
    }

    public void bind(MCreditGoods g) {
        image.setObj(g.img);
        titleText.setText(g.title);
        // The credit value is joined to a fixed label by string concatenation. For example, a
        // credit of 200 shows "200" directly followed by the label, and a null credit shows "null"
        // before it.
        creditText.setText(g.credit + "积分可兑换");
        endTimeText.setText(g.endTime);
    }

}
