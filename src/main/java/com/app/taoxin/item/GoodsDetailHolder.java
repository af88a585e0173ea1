/*
 * Renders one goods or store summary row and opens its detail page on tap. Both typed bind
 * overloads reduce their record to plain values: they compute the open state from the record's
 * time via TimeWindowUtil and parse the score string. They then call the primitive bind, which
 * fills the views and installs a GoodsItemClickListener carrying the type and id. That listener
 * calls back into openDetail, which picks the goods or store detail screen from the type.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.utils.TimeWindowUtil;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MGoodsMini;
import com.daltetia.fx.proto.MStore;
import com.daltetia.psocial.R;

public class GoodsDetailHolder extends BaseHolder {
    public MImageView image;
    public MyGridViews tagGrid;
    public RatingBar ratingBar;
    public TextView stateText;
    public TextView salesText;
    public TextView titleText;
    public TextView deliveryText;
    public TextView priceText;
    public TextView oldPriceText;

    public GoodsDetailHolder(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969455, null);
        inflate.setTag(new GoodsDetailHolder(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        bindViews();
    }

    /**
     * Type 1 opens the goods detail screen and type 2 the store detail screen, each with the id
     * under the mid key. Any other type returns at once, so taps on such a row do nothing.
     */
    final void openDetail(int type, String id, View view) {
        switch (type) {
            case 1:
                ActivityLauncher.startActivity(this.context, FrgGoodsDetail.class, TitleAct.class, "title", "商品详情", "mid", id);
                return;
            case 2:
                ActivityLauncher.startActivity(this.context, FrgStoreDetail.class, TitleAct.class, "title", "商家详情", "mid", id);
                return;
            default:
                return;
        }
    }

    private void bindViews() {
        this.image = (MImageView) this.rootView.findViewById(R.id.miv_img);
        this.ratingBar = (RatingBar) this.rootView.findViewById(2131757957);
        this.stateText = (TextView) this.rootView.findViewById(R.id.tv_state);
        this.salesText = (TextView) this.rootView.findViewById(2131757984);
        this.tagGrid = (MyGridViews) this.rootView.findViewById(R.id.tagGrid);
        this.titleText = (TextView) this.rootView.findViewById(com.daltetia.ouyu.R.id.tv_title);
        this.deliveryText = (TextView) this.rootView.findViewById(R.id.tv_delivery);
        this.priceText = (TextView) this.rootView.findViewById(2131757985);
        this.oldPriceText = (TextView) this.rootView.findViewById(2131757986);
    }

    public void bind(int type, String id, String imgUrl, String titleStr, Integer sellCnt, Integer sendValue, boolean isOpen, float rating) {
        this.image.setObj(imgUrl);
        this.titleText.setText(titleStr);
        this.salesText.setText("月销" + sellCnt + "单");
        this.deliveryText.setText("起送价￥" + sendValue);
        // Open and closed states swap which of the two views shows. INVISIBLE rather than GONE
        // keeps both occupying their space, so the row layout does not shift.
        this.stateText.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
        this.ratingBar.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
        this.ratingBar.setRating(rating);
        // A new listener on each bind captures this call's type and id, so a recycled row opens
        // the item it now shows.
        this.rootView.setOnClickListener(GoodsItemClickListener.of(this, type, id));
    }

    public void bind(MGoodsMini item, int type) {
        boolean isOpen = TimeWindowUtil.isInOperateTime(this.context, item.time);
        // An empty or null avgScore gives 0. Any other value must parse as a float, because
        // Float.valueOf throws NumberFormatException otherwise; for example, "4.5" sets the rating
        // to 4.5.
        bind(type, item.id, item.img, item.title, item.sellCount, item.sendValue, isOpen, TextUtils.isEmpty(item.avgScore) ? 0.0f : Float.valueOf(item.avgScore).floatValue());
    }

    public void bind(MStore item, int type) {
        boolean isOpen = TimeWindowUtil.isInOperateTime(this.context, item.time);
        // The store score follows the same rule as avgScore above.
        bind(type, item.id, item.img, item.title, Integer.valueOf(item.sellCnt), item.sendValue, isOpen, TextUtils.isEmpty(item.score) ? 0.0f : Float.valueOf(item.score).floatValue());
    }
}
