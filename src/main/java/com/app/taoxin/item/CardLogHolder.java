/*
 * Inflates and binds one card log row: create inflates the layout and tags the view with a new
 * holder, the constructor looks up the title, amount and time views, and bind fills them from an
 * MCardLog with a sign before the amount chosen by the type argument.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MCardLog;
import com.daltetia.ouyu.R;

public class CardLogHolder extends BaseHolder {
    public TextView titleView;
    public TextView amountView;
    public TextView timeView;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969382, null);
        // The constructor's init already tags the view with this holder, and this sets the same
        // holder again, so callers can get it back with getTag.
        view.setTag(new CardLogHolder(view));
        return view;
    }

    public CardLogHolder(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        titleView = ((TextView) rootView.findViewById(R.id.tv_title));
        amountView = ((TextView) rootView.findViewById(R.id.tv_amount));
        timeView = ((TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_time));
    }

    //绘制页面数据
    public void bind(MCardLog cardLog,double type) {
        // A type of 1.0 adds a plus sign and 2.0 a minus sign, so an amount of 5 shows as "+5" or
        // "-5"; any other type shows the amount as given.
        if (type==1.0){
            amountView.setText("+" + cardLog.amount);
        }else if (type==2.0){
            amountView.setText("-" + cardLog.amount);
        }else {
            amountView.setText(cardLog.amount);
        }
        titleView.setText(cardLog.item);
        timeView.setText(cardLog.createTime);
    }
}
