/*
 * Lays out two goods side by side in one row from a MiniGoodsPair; the first slot is always filled
 * and the second only when the pair has a second item. Each slot shows a logo, a title, a price
 * and a total with a ￥ prefix. A tap opens the goods detail screen with that item's id under
 * "mid", or sends the user to login when no user id is set. initViews caches the child views once
 * from the constructor, and bindGoods writes them and resets both click listeners on every call.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

public class PairGoodsHolder extends BaseHolder {

    public TextView titleText;

    public MImageView logoImage;

    public TextView priceText;

    public TextView totalText;

    public TextView secondTitleText;

    public MImageView secondLogoImage;

    public TextView secondPriceText;

    public TextView secondTotalText;

    public LinearLayout firstLayout;

    public LinearLayout secondLayout;

    public PairGoodsHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, null);
        view.setTag(new PairGoodsHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        logoImage = (MImageView) rootView.findViewById(R.id.mMImageView);
        titleText = (TextView) rootView.findViewById(R.id.mTextView);
        priceText = (TextView) rootView.findViewById(R.id.mTextView_jiage);
        totalText = (TextView) rootView.findViewById(R.id.mTextView_total);
        secondLogoImage = (MImageView) rootView.findViewById(R.id.mMImageView_second);
        secondTitleText = (TextView) rootView.findViewById(R.id.mTextView_goodsname_second);
        secondPriceText = (TextView) rootView.findViewById(R.id.mTextView_jiage_second);
        secondTotalText = (TextView) rootView.findViewById(R.id.mTextView_shopinfo_second);
        firstLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_first);
        secondLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_second);
    }

    public void bindGoods(final MiniGoodsPair pair) {
        logoImage.setObj(pair.getFirst().logo);
        titleText.setText(pair.getFirst().title);
        // Both price and total get the ￥ prefix by string concatenation, so a price of 12.5 shows
        // as ￥12.5.
        priceText.setText("￥" + pair.getFirst().price);
        totalText.setText("￥" + pair.getFirst().total);
        firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs at tap time, not at bind time, so a user who logs in after
                // the row is drawn goes straight to the detail screen on the next tap.
                if(AppConfig.isEmpty(AppConfig.userId)){
                    AppConfig.toLogin(context);
                }else {
                    ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getFirst().id);
                }
            }
        });

        // With no second item the slot is made INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        if (pair.getSecond() != null) {
            secondLayout.setVisibility(View.VISIBLE);
            secondTitleText.setText(pair.getSecond().title);
            secondPriceText.setText("￥" + pair.getSecond().price);
            secondTotalText.setText("￥" + pair.getSecond().total);
            secondLogoImage.setObj(pair.getSecond().logo);
            secondLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(AppConfig.isEmpty(AppConfig.userId)){
                        AppConfig.toLogin(context);
                    }else {
                        ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getSecond().id);
                    }
                }
            });
        } else {
            secondLayout.setVisibility(View.INVISIBLE);

        }
    }
}
