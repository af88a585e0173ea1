/*
 * Content of a notice dialog saying the listed cart items were taken off the shelf. show fills the
 * text from the items' titles, and the sure button closes the dialog that was passed to show.
 */
package com.daltetia.shoppingcar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.StoreInfoItem;

import java.util.List;

public class OffShelfHolder {

    public Dialog dialog;
    public TextView contentText;
    public TextView sureText;

    private Context context;
    private View rootView;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_xiaxian, null);
        view.setTag(new OffShelfHolder(view));
        return view;
    }

    public OffShelfHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();

        initViews();
    }

    private void initViews() {
        rootView.setTag(this);

        contentText = (TextView) rootView.findViewById(R.id.mTextView_content);
        sureText = (TextView) rootView.findViewById(R.id.mTextView_sure);

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is set only by show, so show must run before the button is tapped.
                dialog.dismiss();
            }
        });
    }

    public void show(Dialog d, List<StoreInfoItem> item) {
        dialog = d;

        String shopName = "";

        // Each title is followed by a full-width comma, so titles A and B give "A，B，".
        for (int i = 0; i < item.size(); i++) {
            shopName += item.get(i).getCart().title + "，";
        }

        // substring drops the final comma, giving "A，B" before the notice. The list must not be
        // empty: with no items the end index is -1 and substring throws.
        contentText.setText("" + shopName.substring(0, shopName.length() - 1) + "已经下架 对您带来不便，请谅解!");
    }
}
