/*
 * A section header row in topic search. create inflates item_sch_hauti_top and stores the holder
 * in the view's tag. bind chooses between a fixed heading and a caller-given title.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.psocial.R;

public class SearchTopHolder extends BaseItem {

    public LinearLayout layout;
    public TextView titleText;

    public SearchTopHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sch_hauti_top, null);
        view.setTag(new SearchTopHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        titleText = (TextView) itemView.findViewById(R.id.mTextView);
    }

    /**
     * A null argument gives the fixed "热门话题" heading with its own color and icon. Any other object
     * shows its toString() with the tyE3 color and the lt_ic_xght icon.
     */
    public void bind(Object text) {
        if (text == null) {
            titleText.setText("热门话题");
            titleText.setTextColor(context.getResources().getColor(R.color.tyE7));
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.py_ic_rmht, 0, 0, 0);
        } else {
            titleText.setText(text.toString());
            titleText.setTextColor(context.getResources().getColor(R.color.tyE3));
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.lt_ic_xght, 0, 0, 0);
        }
    }

}
