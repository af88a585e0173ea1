/*
 * Displays coupon info and a price passed in as fragment arguments. setArguments copies
 * "couponInfo" and "price" into fields and onCreateView writes them to the inflated views, so the
 * arguments must be set before the view is created.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltetia.psocial.R;

public class FrgTaoxinZhuanxiang extends android.support.v4.app.Fragment {
    private TextView couponInfoView;
    private TextView priceView;
    private Button actionButton;
    private String couponInfo = "";
    private int price;

    @Override
    public android.view.View onCreateView(final android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_pay_taoxin_zhuanxiang, container, false);
        couponInfoView = (TextView) view.findViewById(R.id.tv_info);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        actionButton = (Button) view.findViewById(R.id.btn);


        couponInfoView.setText(couponInfo);
        // Concatenating with "" makes a string; passing the int alone would pick
        // TextView.setText(int), which treats it as a resource id.
        priceView.setText(price+"");
        return view;
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Null arguments keep the defaults, empty text and a price of 0; a missing key gives null
        // text or a 0 price.
        if (args != null) {
            couponInfo = args.getString("couponInfo");
            price = args.getInt("price");
        }
    }

}
