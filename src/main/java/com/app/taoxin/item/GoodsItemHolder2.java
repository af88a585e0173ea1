/*
 * Shows a row of up to two goods side by side from a MiniGoodsPair and opens a goods detail page
 * when either half is tapped. The constructor finds the views and attaches both click listeners
 * once. bind stores the pair and fills both halves. The listeners read that stored pair at click
 * time, so each tap uses the most recently bound pair. A mode argument decides whether the type
 * area or the badge is shown.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.daltetia.psocial.R;

public class GoodsItemHolder2 extends BaseHolder {
    public LinearLayout typeLayout;
    public TextView caption;
    public LinearLayout leftLayout;
    public MImageView logo;
    public TextView title;
    public TextView priceView;
    public LinearLayout rightLayout;
    public TextView badge;

    public MImageView subLogo;
    public TextView subTitle;
    public TextView subPriceView;

    public MiniGoodsPair pair;

    public GoodsItemHolder2(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_leengoods2, null);
        root.setTag(new GoodsItemHolder2(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);
        caption = (TextView) rootView.findViewById(R.id.mTextView_caption);
        rightLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_right);
        leftLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_left);
        typeLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_type);

        logo = (MImageView) rootView.findViewById(R.id.mMImageView);
        title = (TextView) rootView.findViewById(R.id.mTextView_title);
        priceView = (TextView) rootView.findViewById(R.id.mTextView_price);

        subLogo = (MImageView) rootView.findViewById(R.id.mMImageView_right);
        subTitle = (TextView) rootView.findViewById(R.id.mTextView_right_title);
        badge = (TextView) rootView.findViewById(R.id.mTextView_badge);
        subPriceView = (TextView) rootView.findViewById(R.id.mTextView_right_price);

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both halves open FrgGoodsDetail with the item id under "mid"; the left half
                // always uses the first item of the pair.
                ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getFirst().id);
            }
        });

        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSecond is only shown when it is non-null, because bind hides the right half
                // otherwise.
                ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getSecond().id);
            }
        });
    }

    public void bind(MiniGoodsPair pair, String caption, int mode) {
        this.pair = pair;

        logo.setObj(pair.getFirst().logo);
        this.caption.setText(caption);
        title.setText(pair.getFirst().title);
        // The price is prefixed with the currency sign; for example, a price of 99 shows as ￥99.
        priceView.setText("￥" + pair.getFirst().price);

        // Mode 0 shows the type area and hides the badge; every other mode value does the
        // opposite.
        if (mode == 0) {
            typeLayout.setVisibility(View.VISIBLE);
            badge.setVisibility(View.GONE);
        } else {
            typeLayout.setVisibility(View.GONE);
            badge.setVisibility(View.VISIBLE);
        }

        // A missing second item makes the right half INVISIBLE rather than GONE, so the slot still
        // takes its space in the row and a lone item keeps its position.
        if (pair.getSecond() != null) {
            rightLayout.setVisibility(View.VISIBLE);

            subLogo.setObj(pair.getSecond().logo);
            subTitle.setText(pair.getSecond().title);
            subPriceView.setText("￥" + pair.getSecond().price);
        } else {
            rightLayout.setVisibility(View.INVISIBLE);
        }
    }
}
