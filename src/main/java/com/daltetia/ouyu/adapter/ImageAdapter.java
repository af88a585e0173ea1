/*
 * Adapter that gives each image string one BannerHolder view.
 */
package com.daltetia.ouyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.ouyu.item.BannerHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

/** The photos of an encounter profile, one banner page (item.BannerHolder) each. */
public class ImageAdapter extends ArrayItemAdapter<String> {

    public ImageAdapter(Context context, List<String> images) {
        super(context, images);
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        // A new view is created only when none is recycled; the holder kept in the view's tag is
        // then rebound to this position's string.
        if (view == null) {
            view = BannerHolder.create(getContext(), parent);
        }
        ((BannerHolder) view.getTag()).bind(getItemAt(position));
        return view;
    }
}
