/*
 * Shows two discounted goods side by side from a MiniGoodsPair, each with a logo, a title, a
 * struck-through original price and the current price. The second slot appears only when the pair
 * has a second item. Views are cached once in initViews from the constructor. bindGoods fills them
 * and resets the click listeners, which open the goods detail screen with the item id under "mid"
 * on every tap, with no login check.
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
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

public class PairOldPriceHolder extends BaseHolder {

    public TextView titleText;

    public MImageView logoImage;

    public TextView oldPriceText;

    public TextView priceText;

    public TextView secondTitleText;

    public MImageView secondLogoImage;

    public TextView secondOldPriceText;

    public TextView secondPriceText;

    public LinearLayout firstLayout;

    public LinearLayout secondLayout;

    public PairOldPriceHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuanjia, null);
        view.setTag(new PairOldPriceHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        logoImage = (MImageView) rootView.findViewById(R.id.mMImageView);
        titleText = (TextView) rootView.findViewById(R.id.mTextView);
        oldPriceText = (TextView) rootView.findViewById(R.id.mTextView_yuanjia);
        priceText = (TextView) rootView.findViewById(R.id.mTextView_price);
        secondLogoImage = (MImageView) rootView.findViewById(R.id.mMImageView_second);
        secondTitleText = (TextView) rootView.findViewById(R.id.mTextView_goodsname_second);
        secondOldPriceText = (TextView) rootView.findViewById(R.id.mTextView_yuanjia_second);
        secondPriceText = (TextView) rootView.findViewById(R.id.mTextView_price_second);
        firstLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_first);
        secondLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_second);
    }

    public void bindGoods(final MiniGoodsPair pair) {
        logoImage.setObj(pair.getFirst().logo);
        titleText.setText(pair.getFirst().title);
        // Only the original price gets the ￥ prefix; the current price below is passed to setText
        // as it is.
        oldPriceText.setText("￥" + pair.getFirst().oldPrice);
        // Adds STRIKE_THRU_TEXT_FLAG to the paint flags the view had.
        oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceText.setText(pair.getFirst().price);
        firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final pair, so after a rebind a tap opens whichever
                // pair is currently bound.
                ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getFirst().id);
            }
        });

        if (pair.getSecond() != null) {
            secondLayout.setVisibility(View.VISIBLE);
            secondTitleText.setText(pair.getSecond().title);
            secondOldPriceText.setText("￥" + pair.getSecond().oldPrice);
            // Rebinding a recycled row does not stack anything: OR-ing a flag that is already set
            // leaves the flags unchanged.
            secondOldPriceText.setPaintFlags(secondOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            secondPriceText.setText(pair.getSecond().price);
            secondLogoImage.setObj(pair.getSecond().logo);
            secondLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getSecond().id);
                }
            });
        } else {
            // INVISIBLE keeps the empty slot's space in the row, and the slot's old texts and
            // image stay on the hidden view until a later bind with a second item overwrites them.
            secondLayout.setVisibility(View.INVISIBLE);

        }
    }
}
