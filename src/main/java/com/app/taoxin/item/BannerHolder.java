/*
 * Inflates a banner row, finds its CirleCurr view once in the constructor, and on each setData
 * builds a new ImageAdapter from the given NamedItem list and sets it on that view. The holder is
 * stored as the root view's tag, so code holding only the row can get it back with getTag.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.ImageAdapter;
import com.app.taoxin.model2.NamedItem;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.psocial.R;

import java.util.List;

public class BannerHolder extends BaseHolder {
    public BannerHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        BannerHolder h = new BannerHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        banner = (CirleCurr) rootView.findViewById(R.id.mCirleCurr);
    }

    public CirleCurr banner;

    public void setData(List<NamedItem> items) {
        ImageAdapter adapter = new ImageAdapter(context, items);
        banner.setAdapter(adapter);
    }
}
