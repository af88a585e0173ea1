/*
 * Fills one store membership card row and opens the card screen from its detail button. create
 * inflates the row and tags it with a new holder, and findViews resolves eight views by numeric
 * id. bind sets the store image, name, amount and remark. It attaches a click listener to the
 * detail button only, not to the whole row.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgVipcard;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStoreCard;

public class StoreCardHolder extends com.app.taoxin.item.BaseHolder {

    public LinearLayout container;

    public MImageView storeImage;

    public TextView storeName;

    public LinearLayout cardContainer;

    public TextView cardTitle;

    public TextView amount;

    public TextView detailButton;

    public TextView remark;

    public StoreCardHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(2130969321, null);
        itemView.setTag(new StoreCardHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void openVipCard(MStoreCard item,View view) {
        // Opens the card fragment in a titled host, passing the card's id under mid and its amount
        // under money. The clicked view is not used.
        ActivityLauncher.startActivity(context, FrgVipcard.class, TitleAct.class,
                "title","会员卡",
                "mid",item.id,
                "money",item.amount
        );
    }

    private void findViews() {
        container = (LinearLayout) rootView.findViewById(2131757766);
        storeImage = (MImageView) rootView.findViewById(2131757540);
        storeName = (TextView) rootView.findViewById(2131756104);
        cardContainer = (LinearLayout) rootView.findViewById(2131757767);
        cardTitle = (TextView) rootView.findViewById(2131757768);
        amount = (TextView) rootView.findViewById(2131756368);
        detailButton = (TextView) rootView.findViewById(2131757769);
        remark = (TextView) rootView.findViewById(2131756712);
    }

    public void bind(final MStoreCard item) {
        storeImage.setObj(item.storeImg);
        storeName.setText(item.storeName);

        // Set again on each bind, so a reused row's button acts on the card that row currently
        // shows.
        detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVipCard(item,view);
                }
        });

        amount.setText(item.amount);
        remark.setText(item.remark);
    }
}
