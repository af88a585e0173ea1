/*
 * Renders one small goods card (image, title, struck-through old price, current price and monthly
 * sales) and opens the goods detail screen on tap. The constructor finds the views once. bind
 * fills them and installs a MiniGoodsClickListener that calls openGoods with the bound record.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.ouyu.R;

public class MiniGoodsHolder3 extends BaseHolder {
    public MImageView image;
    public TextView titleText;
    public TextView oldPriceText;
    public TextView priceText;
    public TextView salesText;

    public MiniGoodsHolder3(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969457, null);
        inflate.setTag(new MiniGoodsHolder3(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        bindViews();
    }

    /**
     * Passes an empty title and the goods id under mid; the clicked view is not used.
     */
    void openGoods(MMiniGoods goods, View view) {
        ActivityLauncher.startActivity(this.context, FrgGoodsDetail.class, TitleAct.class, "title", "", "mid", goods.id);
    }

    private void bindViews() {
        this.image = (MImageView) this.rootView.findViewById(R.id.mImageView);
        this.titleText = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.oldPriceText = (TextView) this.rootView.findViewById(2131757468);
        this.priceText = (TextView) this.rootView.findViewById(com.daltetia.psocial.R.id.tv_price);
        this.salesText = (TextView) this.rootView.findViewById(2131757969);
        // strike through the old price
        this.oldPriceText.getPaint().setAntiAlias(true);
        // Paint flags persist on the TextView across binds, so setting the strike-through once at
        // creation covers every later price. The OR keeps the flags that are already set.
        this.oldPriceText.getPaint().setFlags(this.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bind(MMiniGoods item) {
        this.image.setObj(item.logo);
        this.titleText.setText(item.title);
        // Prices are concatenated as given after the currency sign, so a null price prints as the
        // text null.
        this.oldPriceText.setText("￥" + item.oldPrice);
        this.priceText.setText("￥" + item.price);
        this.salesText.setText("月销" + item.sellCnt + "笔");
        // A new listener on each bind captures this item, so a recycled card opens what it
        // currently shows.
        this.rootView.setOnClickListener(MiniGoodsClickListener.of(this, item));
    }
}
