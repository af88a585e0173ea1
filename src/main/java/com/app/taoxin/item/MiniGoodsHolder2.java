/*
 * Displays a compact goods card. create inflates the card and tags it with this holder, bindViews
 * looks up the cover, title, price, sold-count and rebate views once, and bind copies one
 * MMiniGoods into them each time the card is reused.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.udowsmap.R;

public class MiniGoodsHolder2 extends BaseHolder
{
    public MImageView cover;
    public TextView title;
    public TextView price;
    public TextView soldCount;
    public TextView rebate;

    public MiniGoodsHolder2(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969240, null);
        view.setTag(new MiniGoodsHolder2(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        cover = (MImageView) rootView.findViewById(R.id.mMImageView);
        title = (TextView) rootView.findViewById(2131757522);
        price = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);
        soldCount = (TextView) rootView.findViewById(2131757360);
        rebate = (TextView) rootView.findViewById(2131757629);
    }

    public void bind(MMiniGoods goodsModel)
    {
        cover.setObj(goodsModel.logo);
        title.setText(goodsModel.title);
        // Values are joined into the labels as they are, with no rounding or formatting. For
        // example, price 12.5, sellCnt 30 and rebate 2 give "￥ 12.5", "已售  :30" (sold) and "返利2元"
        // (rebate 2 yuan).
        price.setText("￥ " + goodsModel.price);
        soldCount.setText("已售  :" + goodsModel.sellCnt);
        rebate.setText("返利" + goodsModel.rebate + "元");
    }
}
