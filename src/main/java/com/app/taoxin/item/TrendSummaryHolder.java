/*
 * Shows a store's latest-activity summary: a count line, two optional text lines and a more
 * button. setData writes the quantity and the option's name and value. It then makes the whole row
 * open FrgStoreTrend with a fixed title and the store mid. The more button instead sends a message
 * through the framework executor.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.frg.FrgStoreTrend;
import com.app.taoxin.model2.CartItem;
import com.mdx.framework.activity.TitleAct;
import com.daltetia.psocial.R;

public class TrendSummaryHolder extends BaseHolder {
    public TrendSummaryHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_trend_summary, null);
        TrendSummaryHolder h = new TrendSummaryHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        titleText = (TextView) rootView.findViewById(R.id.title1);
        countText = (TextView) rootView.findViewById(R.id.count_text);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        addressText = (TextView) rootView.findViewById(R.id.address);
        moreButton = (ImageView) rootView.findViewById(R.id.btn_more);
        // On tap this sends the name FrgFangchanDetail, the number 1000 and an empty string
        // through FrameworkInit.executor; setData does not change what is sent.
        moreButton.setOnClickListener(com.mdx.framework.util.ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.mdx.framework.FrameworkInit.executor.send("FrgFangchanDetail",1000 , "");
            }
        }));
    }

    public TextView titleText,countText, contentText, addressText;
    public ImageView moreButton;

    /**
     * cart.getOption() must not be null.
     */
    public void setData(final String mid,CartItem cart) {
        // The quantity is placed between a fixed prefix and suffix, so a quantity of 3 yields
        // prefix, 3, suffix as one string.
        countText.setText("共" + cart.getQuantity() + "条");
        // A null or empty name skips the update, so a reused row keeps the text from its previous
        // bind; the value line below behaves the same way.
        if (!TextUtils.isEmpty(cart.getOption().getName())) {
            contentText.setText(cart.getOption().getName());
        }
        if (!TextUtils.isEmpty(cart.getOption().getValue())) {
            addressText.setText(cart.getOption().getValue());
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgStoreTrend.class, TitleAct.class,"title","最新动态","mid",mid);
            }
        });
    }

}
