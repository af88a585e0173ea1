/*
 * Renders one membership plan option and reflects whether the adapter marks it selected. bind sets
 * the name and yearly price and picks background and text colors from the selection state. It also
 * installs a click listener that posts the adapter to the receiver named FrgClChongzhi with code
 * 1001 through FrameworkInit.executor.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter2.VipMenuAdapter;
import com.mdx.framework.FrameworkInit;
import com.daltetia.common.proto.MVipMenu;
import com.daltetia.ouyu.R;

public class VipMenuHolder extends BaseHolder {
    public LinearLayout layout;
    public TextView titleText;
    public TextView priceText;

    public VipMenuHolder(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969150, null);
        inflate.setTag(new VipMenuHolder(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        this.layout = (LinearLayout) this.rootView.findViewById(R.id.line1);
        this.titleText = (TextView) this.rootView.findViewById(2131757366);
        this.priceText = (TextView) this.rootView.findViewById(2131757367);
    }

    public void bind(final VipMenuAdapter vipMenu, MVipMenu item) {
        this.titleText.setText(item.name);
        // The price is printed as given, followed by a per-year suffix.
        this.priceText.setText(item.price + "元/年");
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // styling of its previous state.
        if (vipMenu.isSelected()) {
            this.layout.setBackgroundResource(2130903046);
            this.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            this.priceText.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            this.layout.setBackgroundResource(2130903044);
            this.titleText.setTextColor(this.context.getResources().getColor(R.color.shouye_red));
            this.priceText.setTextColor(this.context.getResources().getColor(R.color.shouye_red));
        }
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter, not the bound item, is the payload. It is captured through the
                // final parameter, and a new listener replaces the old one on each bind.
                FrameworkInit.executor.send("FrgClChongzhi", 1001, vipMenu);
            }
        });
    }
}
