/*
 * Shows one money log entry as a time and a detail line built from the remark, the total price and
 * the amount. bind chooses the wording by type.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MMoney;
import com.daltetia.psocial.R;

public class MoneyLogHolder extends BaseHolder {

    public TextView detailText;
    public TextView timeText;

    /**
     * rootView must be set before init, because findViews looks up both text views through it.
     */
    public MoneyLogHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969487, null);
        view.setTag(new MoneyLogHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        detailText = (TextView) rootView.findViewById(R.id.tv_detail);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
    }

    public void bind(final MMoney item) {
        timeText.setText(item.time);
        // Type 0 labels the amount 提成 and type 1 labels it 支出. For type 0 with remark "R",
        // totalPrice 100 and price 5 the line reads "R，总价100，提成5". Any other type leaves the
        // detail text from the view's previous bind.
        switch (item.type) {
            case 0:
                detailText.setText(item.remark + "，总价" + item.totalPrice + "，提成" + item.price);
                break;
            case 1:
                detailText.setText(item.remark + "，总价" + item.totalPrice + "，支出" + item.price);
                break;
        }
    }
}
