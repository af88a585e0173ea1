/*
 * Inflates a row of three image slots and, on bind, fills each from one HomeIconConfig, giving it
 * the matching numbered icon and a click that passes the matching type, value and title to
 * NavItemHolder.navigate. Slot n always reads the n-th getter set, so the config's numbering
 * decides the order on screen.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ouyu.R;

public class AdItemHolder extends BaseHolder {
    public MImageView imageOne;
    public MImageView imageTwo;
    public MImageView imageThree;

    public AdItemHolder(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();
        this.bindViews();
    }

    @SuppressLint("InflateParams")
    public static View createView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent leaves the root's layout attributes without LayoutParams,
        // and the parent argument goes unused; the lint suppression covers this.
        view = inflater.inflate(R.layout.view_ads, null);
        view.setTag(new AdItemHolder(view));
        return view;
    }

    private void bindViews() {
        this.rootView.setTag(this);
        this.imageOne = (MImageView) rootView.findViewById(R.id.imageOne);
        this.imageTwo = (MImageView) rootView.findViewById(R.id.imageTwo);
        this.imageThree = (MImageView) rootView.findViewById(R.id.imageThree);
    }

    /**
     * Each listener captures this item. Rebinding the holder to a new config replaces all three
     * listeners, so later taps use the new values.
     */
    public void bind(final HomeIconConfig item) {
        this.imageOne.setObj(item.getIcon1());
        this.imageTwo.setObj(item.getIcon2());
        this.imageThree.setObj(item.getIcon3());

        this.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavItemHolder.navigate(context, item.getType1(), item.getValue1(), item.getTitle1());
            }
        });

        this.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavItemHolder.navigate(context, item.getType2(), item.getValue2(), item.getTitle2());
            }
        });

        this.imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavItemHolder.navigate(context, item.getType3(), item.getValue3(), item.getTitle3());
            }
        });
    }
}
