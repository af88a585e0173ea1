/*
 * Shows one credit log entry: bindLog writes the title and time, then formats the credit amount
 * according to the log type.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MCreditLog;
import com.daltetia.psocial.R;

public class CreditLogHolder extends BaseHolder {

    public TextView titleView, timeView, priceView;

    public CreditLogHolder (View v) {
        rootView = v;
        context = rootView.getContext();

        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create (Context context, ViewGroup parent) {
        // Inflated with a null parent; the new holder is kept in the view's tag so callers fetch
        // it with getTag.
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_credit_log, null);
        parentView.setTag(new CreditLogHolder(parentView));
        return parentView;
    }

    public void bindLog (MCreditLog log) {
        titleView.setText(log.title);
        timeView.setText(log.time);

        // Type 1 prefixes "+" and type 2 prefixes "-", so type 2 with credit 50 shows "-50"; any
        // other type leaves priceView with whatever text it already had.
        switch (log.type) {
            case 1: // 跟多积分
                priceView.setText("+" + log.credit);
                break;
            case 2: // 减少积分
                priceView.setText("-" + log.credit);
                break;
            default:
                break;
        }
    }

    private void bindViews () {
        rootView.setTag(this);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        priceView = (TextView) this.rootView.findViewById(R.id.tv_price);
        timeView = (TextView) this.rootView.findViewById(R.id.tv_time);

    }
}
