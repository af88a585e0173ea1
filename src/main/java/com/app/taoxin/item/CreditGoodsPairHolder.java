/*
 * Shows two credit goods side by side in one row and sends taps on them to order or detail pages.
 * bind keeps the CreditGoodsPair and fills the first slot every time, filling the second only when
 * the pair has one. Each slot's button and its whole layout route to the shared onClick, which
 * uses the view id to choose the goods and the target: a button opens ConfirmOrderAct for that
 * goods, and a layout opens FrgFxDuihuanDetail with the goods as "model". bind must run before any
 * tap, because onClick reads pair.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFxDuihuanDetail;
import com.app.taoxin.view.CreditGoodsPair;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.udowsmap.R;

public class CreditGoodsPairHolder extends BaseHolder {
    public TextView stockText;
    public TextView stockText2;
    public TextView firstItemButton;
    public TextView secondItemButton;
    public MImageView image;
    public TextView titleText;
    public TextView titleText2;
    public TextView creditText;
    public TextView creditText2;
    public TextView priceText;
    public TextView priceText2;
    public MImageView image2;
    public LinearLayout firstItemLayout;
    public LinearLayout secondItemLayout;

    /**
     * Set by bind and read by onClick to find which goods a tap refers to.
     */
    public CreditGoodsPair pair;

    private String placeholder = "";

    public CreditGoodsPairHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969251, null);
        CreditGoodsPairHolder holder = new CreditGoodsPairHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        titleText = (TextView) rootView.findViewById(2131756590);
        firstItemLayout = (LinearLayout) rootView.findViewById(2131756597);
        secondItemLayout = (LinearLayout) rootView.findViewById(2131756598);
        creditText = (TextView) rootView.findViewById(2131757637);
        stockText = (TextView) rootView.findViewById(2131757623);
        stockText2 = (TextView) rootView.findViewById(2131757640);
        priceText = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);
        priceText2 = (TextView) rootView.findViewById(2131757638);
        firstItemButton = (TextView) rootView.findViewById(2131756588);
        image2 = (MImageView) rootView.findViewById(2131757616);
        titleText2 = (TextView) rootView.findViewById(2131757617);
        creditText2 = (TextView) rootView.findViewById(2131757639);
        secondItemButton = (TextView) rootView.findViewById(2131757627);
        // All four listeners are this holder, so a new clickable view also needs its id checked in
        // onClick.
        firstItemButton.setOnClickListener(this);
        secondItemButton.setOnClickListener(this);
        firstItemLayout.setOnClickListener(this);
        secondItemLayout.setOnClickListener(this);
    }

    /**
     * Starts ConfirmOrderAct for one unit of the given goods. fid carries the record id, goods
     * carries goodsId and guigeId carries priceId. goodNum is the string "1", while from and
     * isCredit are fixed values.
     */
    private void openConfirmOrder(MCreditGoods pair) {
        Intent intent = new Intent(context, ConfirmOrderAct.class);
        intent.putExtra("from", 1);
        intent.putExtra("fid", pair.id);
        intent.putExtra("goods", pair.goodsId);
        intent.putExtra("isCredit", 1.000);
        intent.putExtra("guigeId", pair.priceId);
        intent.putExtra("goodNum", "1");
        context.startActivity(intent);
    }

    /**
     * The first goods is read without a null check, so a pair must always have a first item.
     */
    public void bind(CreditGoodsPair data) {
        pair = data;
        MCreditGoods g = pair.getFirst();
        image.setObj(g.img);
        titleText.setText(g.title);
        creditText.setText(g.credit + "积分");
        stockText.setText("库存：" + g.total);
        // Prices are shown with a yuan sign in front, for example a price of 12.5 becomes "￥12.5".
        priceText.setText("￥" + g.price);
        if (pair.getSecond() != null) {
            secondItemLayout.setVisibility(View.VISIBLE);
            g = pair.getSecond();
            image2.setObj(g.img);
            titleText2.setText(g.title);
            creditText2.setText(g.credit + "积分");
            stockText2.setText("库存：" + g.total);
            priceText2.setText("￥" + g.price);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so a lone first item keeps
            // the same width as it has in a full row.
            secondItemLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each id here is the same literal that initViews used to find the view. When a view id
     * matches none of them, the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        MCreditGoods g = null;
        if (v.getId() == 2131756588) {
            g = pair.getFirst();
            openConfirmOrder(g);
        } else if (v.getId() == 2131757627) {
            g = pair.getSecond();
            openConfirmOrder(g);
        } else if (v.getId() == 2131756597) {
            // The detail page gets the MCreditGoods object itself as the "model" extra, not just
            // its id.
            ActivityLauncher.startActivity(context, FrgFxDuihuanDetail.class, TitleAct.class, "model", pair.getFirst());
        } else if (v.getId() == 2131756598) {
            ActivityLauncher.startActivity(context, FrgFxDuihuanDetail.class, TitleAct.class, "model", pair.getSecond());
        }
    }
}
