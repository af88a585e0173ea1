/*
 * Shows one selectable charge amount as a tile. bind writes the amount with the 元 suffix, picks
 * the background and text colour from the adapter's selection state, and forwards taps as a
 * message to FrgClChongzhi carrying the same StringSelectAdapter; create inflates the tile, builds
 * the holder and stores it as the view's tag.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter2.StringSelectAdapter;
import com.mdx.framework.FrameworkInit;
import com.daltetia.ouyu.R;

public class ChargeAmountHolder extends BaseHolder {

    public LinearLayout container;
    public TextView amountText;

    /**
     * rootView and context must be set before init, since findViews looks up the children through
     * rootView.
     */
    public ChargeAmountHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969151, null);
        view.setTag(new ChargeAmountHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);

        findViews();
    }

    private void findViews() {
        container = (LinearLayout) rootView.findViewById(2131757365);
        amountText = (TextView) rootView.findViewById(R.id.tv_amount);
    }

    public void bind(final StringSelectAdapter item, String amount) {
        // An amount of "50" is shown as "50元".
        amountText.setText(amount+"元");
        if (item.isSelected()) {
            container.setBackgroundResource(2130903046);
            amountText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            container.setBackgroundResource(2130903044);
            amountText.setTextColor(context.getResources().getColor(R.color.shouye_red));
        }

        // The listener is replaced on every bind, so a recycled tile sends the item it was last
        // bound to; the receiver gets code 1002 with that item.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkInit.executor.send("FrgClChongzhi", 1002, item);
            }
        });
    }
}
