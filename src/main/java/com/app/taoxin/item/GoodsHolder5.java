/*
 * Fills a goods row whose lower part depends on a display mode s. Image, title, price and a
 * struck-through old price are always set from the goods item, then s decides how the total, sales
 * and buy views look. Modes 1 and 2 show the sales count when total is 0, or the total plus a
 * sales-rate percentage when total is above 0. Only mode 2 with stock makes the buy view
 * clickable. Mode 3 shows the caller's leftText in place of the total. A click anywhere on the row
 * opens the goods detail page for the item id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.daltetia.psocial.R;

/**
 * 商品ViewHolder
 */
@SuppressWarnings("unused")
public class GoodsHolder5 extends BaseHolder {
    public MImageView image;
    public TextView titleView, priceView, totalView, sellCntView, oldPriceView, buyView;
    public LinearLayout layout;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_goods5, null);
        rootView.setTag(new GoodsHolder5(rootView));
        return rootView;
    }

    public GoodsHolder5(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        image = (MImageView) rootView.findViewById(R.id.miv_img);
        titleView = (TextView) rootView.findViewById(2131757904);
        layout = (LinearLayout) rootView.findViewById(2131757905);
        priceView = (TextView) rootView.findViewById(2131757906);
        oldPriceView = (TextView) rootView.findViewById(R.id.tv_oldPrice);
        totalView = (TextView) rootView.findViewById(2131757907);
        sellCntView = (TextView) rootView.findViewById(2131757908);
        buyView = (TextView) rootView.findViewById(R.id.tv_buy);
    }

    public void bind(final MMiniGoods goods,Double s,String leftText) {
        // Clearing the bitmap when logo is empty stops a recycled row from showing the previous
        // item's image.
        if (!TextUtils.isEmpty(goods.logo)) {
            image.setObj(goods.logo);
        } else {
            image.setImageBitmap(null);
        }
        titleView.setText(!TextUtils.isEmpty(goods.title) ? goods.title : "");
        priceView.setText(!TextUtils.isEmpty(goods.price) ? "" + goods.price : "");
        if (!TextUtils.isEmpty(goods.oldPrice)) {
            oldPriceView.setText("" +goods.oldPrice);
            // The strike flag is OR-ed onto the paint on every bind that has an old price; setting
            // it again leaves the flags unchanged.
            oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            oldPriceView.setText("");
        }
        // s is a boxed Double compared with int literals, so it is unboxed and must not be null.
        // Any value other than 1, 2 or 3 leaves the status views as the previous bind left them.
        if(s == 1){
            // A negative total matches neither branch, and the status views keep their earlier
            // state.
            if(goods.total == 0)
            {
                totalView.setText("" + goods.sellCnt);
                sellCntView.setVisibility(View.INVISIBLE);
                buyView.setBackgroundColor(context.getResources().getColor(com.daltetia.ouyu.R.color.gray));
                buyView.setText("");
                buyView.setClickable(false);
            }else if(goods.total > 0){
                totalView.setText("" + goods.total);
                sellCntView.setVisibility(View.VISIBLE);
                sellCntView.setBackgroundColor(context.getResources().getColor(com.daltetia.ouyu.R.color.gray_pressed));
                sellCntView.setText(""+ goods.sellCntRate+"%");
                sellCntView.setTextColor(context.getResources().getColor(com.daltetia.ouyu.R.color.white));
                buyView.setBackgroundColor(context.getResources().getColor(com.daltetia.ouyu.R.color.gray));
                buyView.setText("");
                buyView.setClickable(false);
            }
        }else if(s == 2){
            if(goods.total == 0)
            {
                totalView.setText("" + goods.sellCnt);
                sellCntView.setVisibility(View.INVISIBLE);
                buyView.setBackgroundColor(context.getResources().getColor(com.daltetia.ouyu.R.color.gray));
                buyView.setText("");
                buyView.setClickable(false);
            }else if(goods.total > 0){
                totalView.setText("" + goods.total);
                sellCntView.setVisibility(View.VISIBLE);
                sellCntView.setText(""+ goods.sellCntRate+"%");
                buyView.setBackgroundColor(context.getResources().getColor(com.daltetia.ouyu.R.color._A));
                buyView.setText("");
                buyView.setClickable(true);
            }
        }else if(s ==3){
            // Concatenating with "" turns a null leftText into the text "null".
            totalView.setText(leftText+"");
            totalView.setTextColor(context.getResources().getColor(com.daltetia.ouyu.R.color._A));
            sellCntView.setVisibility(View.INVISIBLE);
            buyView.setBackgroundColor(context.getResources().getColor(com.daltetia.ouyu.R.color.btn_green_bg));
            buyView.setText("");
            buyView.setClickable(false);
        }

        // The listener captures goods, so each bind replaces it with one for the current item.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", goods.id);
            }
        });
    }

}
