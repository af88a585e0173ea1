/*
 * Shows a compact goods cell. bind puts the item's image, title and price into three views that
 * are looked up once, when the holder is built.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MGoodsMini;
import com.daltetia.psocial.R;

@SuppressWarnings("unused")
public class GoodsMiniHolder extends BaseHolder {
    public MImageView image;
    public TextView titleView, priceView;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_goodsmini, null);
        rootView.setTag(new GoodsMiniHolder(rootView));
        return rootView;
    }

    public GoodsMiniHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        image = (MImageView) rootView.findViewById(2131757540);
        titleView = (TextView) rootView.findViewById(R.id.tv_name);
        priceView = (TextView) rootView.findViewById(R.id.tv_price);
    }

    public void bind(final MGoodsMini goods) {
        image.setObj(goods.img);
        titleView.setText(goods.title);
        // The price is prefixed with a ￥ sign inside a font tag and the whole string is parsed as
        // HTML, so markup inside goods.price is interpreted too. A null price appends the text
        // "null".
        priceView.setText(Html.fromHtml("<font size='10'> ￥</font>"+ goods.price));
    }

}
