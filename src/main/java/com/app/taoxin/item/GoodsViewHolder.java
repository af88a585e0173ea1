/*
 * Fills a product list row from an MScGoods record. createView inflates the row and attaches a
 * holder as its tag, the constructor looks up the child views once, and bindGoods writes title,
 * price, struck-through old price, rebate text, sales count and member discount into them. The
 * rebate area also gets a click handler that opens an explanatory dialog.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MScGoods;
import com.daltetia.ouyu.R;

public class GoodsViewHolder extends BaseHolder {
    public TextView title, price, oldPrice, rebate, sellCount, maxDiscount;
    public LinearLayout rebateLayout;

    /**
     * The context comes from the view, so rootView must be set before initViews runs its lookups.
     */
    public GoodsViewHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View createView(Context context, ViewGroup parent) {
        View result = LayoutInflater.from(context).inflate(2130969289, null);
        result.setTag(new GoodsViewHolder(result));
        return result;
    }

    /**
     * The holder tags its own root so it can be recovered from the view. The strike-through flag
     * is ORed in, so the paint's existing flags are kept.
     */
    private void initViews() {
        rootView.setTag(this);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        price = (TextView) rootView.findViewById(R.id.tv_price);
        oldPrice = (TextView) rootView.findViewById(R.id.tv_old_price);
        sellCount = (TextView) rootView.findViewById(R.id.tv_sell_count);
        rebate = (TextView) rootView.findViewById(R.id.tv_rebate);
        rebateLayout = (LinearLayout) rootView.findViewById(R.id.layout_rebate);
        maxDiscount = (TextView) rootView.findViewById(R.id.tv_max_discount);
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
    }

    /**
     * isNew chooses the title form: 0 shows plain text, and 1 prefixes an image over the four
     * placeholder characters. Any other value leaves the title text as it was.
     */
    public void bindGoods(MScGoods goods) {
        switch (goods.isNew) {
            case 0:
                title.setText(goods.title);
                break;
            case 1:
                Bitmap gmBitmapGm = BitmapFactory.decodeResource(context.getResources(), 2130839809);
                ImageSpan gmImageSpan = new ImageSpan(context, gmBitmapGm);
                SpannableString gmSpannableStringGM = new SpannableString("icon");
                gmSpannableStringGM.setSpan(gmImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //图标替代了 "icon" 这四个字符
                title.setText(gmSpannableStringGM);
                title.append(goods.title);
                break;
        }


        // With price "10" and maxPrice "20" the row shows "10-20"; a null or empty maxPrice shows
        // price alone.
        price.setText(!TextUtils.isEmpty(goods.maxPrice) ? (goods.price + "-" + goods.maxPrice) : goods.price);
        oldPrice.setText("￥" + goods.oldPrice);
        // A rebate alone shows the amount. Any share rate shows the percentage, with the rebate
        // appended when present: rate "5" and rebate "2" give "最高分享收益：5%，￥2". With neither, the
        // layout is hidden.
        if ((!TextUtils.isEmpty(goods.rebate)) || (!TextUtils.isEmpty(goods.shareRate))) {//返利  百分比 至少有一个有内容
            if (!TextUtils.isEmpty(goods.rebate) && TextUtils.isEmpty(goods.shareRate)) {//只有返利
                rebateLayout.setVisibility(View.VISIBLE);
                rebate.setText("返利：￥" + goods.rebate);
            } else {//有百分比
                rebateLayout.setVisibility(View.VISIBLE);
                rebate.setText("最高分享收益：" + goods.shareRate + "%" + (TextUtils.isEmpty(goods.rebate) ? "" : "，￥" + goods.rebate));
            }
        } else {//都没有
            rebateLayout.setVisibility(View.GONE);
        }
        sellCount.setText("已售  " + goods.sellCnt);

        // Text is written only for a store with a non-empty maxDiscount; otherwise the view keeps
        // its earlier text.
        if (goods.store != null && goods.store.maxDiscount!=null&&!goods.store.maxDiscount.equals("")) {
            maxDiscount.setText("最高会员可享" + goods.store.maxDiscount + "折");
        }

        // Each bind replaces the previous listener rather than adding another.
        rebateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("分享该商品，可获得分销收益");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }
}
