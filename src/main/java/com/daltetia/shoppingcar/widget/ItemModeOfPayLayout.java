/*
 * A row with a label and a check box that stands for either a payment method or a delivery method,
 * depending on which bind method is called. Checking or unchecking the box sends the bound item to
 * the ModeOfPayAct receiver. For delivery methods it also sends the price and id to
 * ConfirmOrderAct. Each bind replaces the listener, so a reused row reports only its latest
 * binding.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.ExpressModeItem;
import com.daltetia.shoppingcar.adapter2.PayModeItem;

public class ItemModeOfPayLayout extends LinearLayout {
    private CheckBox checkBox;
    private TextView nameView;
    private RelativeLayout rootLayout;

    public ItemModeOfPayLayout(Context context) {
        super(context);
        init();
    }

    public ItemModeOfPayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_modepaylayout, this);
        nameView = (TextView) view.findViewById(R.id.itemmodepay_tvname);
        checkBox = (CheckBox) view.findViewById(R.id.itemmodepay_chckbox);
        rootLayout = (RelativeLayout) view.findViewById(R.id.mRelativeLayout);
    }

    private PayModeItem payType;
    private ExpressModeItem expressItem;

    public void bindPayType(final int type, PayModeItem item) {
        this.payType = item;
        nameView.setText(item.getLabel());
        // The listener is removed before setChecked, so restoring the bound state on a reused row
        // does not send a selection message; it is attached again right after.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on both check and uncheck and sends the payment item from the field with
                // code 100.
                FrameworkInit.executor.send("ModeOfPayAct", 100, payType);

            }
        });
    }

    public void bindExpress(final MExpress express, ExpressModeItem item) {
        this.expressItem = item;
        nameView.setText(item.getLabel());
        //set null first
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Delivery changes use code 200 here, which keeps them apart from payment changes
                // that use code 100.
                FrameworkInit.executor.send("ModeOfPayAct", 200, expressItem);
                // Price and id are joined with a comma, so price 8 and id 3 give "8,3".
                FrameworkInit.executor.send("ConfirmOrderAct", 201, expressItem.getData().price + "," + expressItem.getData().id);
            }
        });
    }
}
