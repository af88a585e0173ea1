/*
 * Binds one goods tile: init looks up the views and strikes through the old price once, and bind
 * fills image, title, price, old price and sold count from an MMiniGoods and makes a tap on the
 * container open the goods detail screen.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.ouyu.R;

public class GoodsHolder4 extends BaseHolder {
    public LinearLayout container;
    public MImageView imageView;
    public TextView titleView;
    public TextView priceView;
    public TextView oldPriceView;
    public TextView sellView;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969380, null);
        view.setTag(new GoodsHolder4(view));
        return view;
    }

    public GoodsHolder4(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        // Views are looked up once per inflated view, so the strike-through set below is also
        // applied once and stays when the tile is reused.
        container = (LinearLayout) rootView.findViewById(R.id.ll_container);
        imageView = ((MImageView) rootView.findViewById(R.id.iv_goods));
        titleView = ((TextView) rootView.findViewById(R.id.tv_title));
        priceView = ((TextView) rootView.findViewById(R.id.tv_price));
        oldPriceView = ((TextView) rootView.findViewById(R.id.tv_oldprice));
        sellView = ((TextView) rootView.findViewById(R.id.tv_sell));

        // Strike-through is added to the paint's other flags on the old price.
        oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }


    //绘制页面数据
    public void bind(final MMiniGoods goods) {
        imageView.setObj(goods.logo);
        titleView.setText(goods.title);
        // The price is shown as given, while the old price gets a ￥ prefix, so oldPrice 99 shows
        // as "￥99".
        priceView.setText(goods.price);
        oldPriceView.setText("￥"+goods.oldPrice);
        // Two spaces separate the label from the count, so sellCnt 12 shows as "已售  12".
        sellView.setText("已售  " + goods.sellCnt);
        // The listener sits on the container, not the root view, and is replaced on every bind so
        // a reused tile opens the goods it now shows, passing goods.id as "mid".
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context,FrgGoodsDetail.class,TitleAct.class, "mid", goods.id);
            }
        });
    }

}
