/*
 * Shows one stored-value log row with item title, amount and time; the sign in front of the amount
 * comes from the type passed to bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MStoreCardLog;
import com.daltetia.psocial.R;

/**
 * 储值流水
 * 
 */
public class StoreCardLogHolder extends BaseHolder {
    public TextView title, amount, time;

    public StoreCardLogHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.holder_store_card_log, null);
        rootView.setTag(new StoreCardLogHolder(rootView));
        return rootView;
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        title = (TextView) rootView.findViewById(R.id.tv_title);
        amount = (TextView) rootView.findViewById(R.id.tv_amount);
        time = (TextView) rootView.findViewById(R.id.tv_time);
    }

    /**
     * type 1 adds "+" and type 2 adds "-"; for example, amount "20.00" with type 2 shows "-20.00".
     * Any other type shows the amount as it is, and the double is compared exactly to 1 and 2.
     */
    public void bind(MStoreCardLog item, double type) {
        if (type == 1) {
            amount.setText("+" + item.amount);
        } else if (type == 2) {
            amount.setText("-" + item.amount);
        } else {
            amount.setText(item.amount);
        }
        title.setText(item.item);
        time.setText(item.createTime);
    }
}
