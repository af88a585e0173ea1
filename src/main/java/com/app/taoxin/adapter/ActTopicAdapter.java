/*
 * Shows each MAct as a banner row through ActBannerHolder, and makes a tap on the row open
 * FrgFxZhuantiDetail inside a TitleAct with the item's id and title.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFxZhuantiDetail;
import com.app.taoxin.item.ActBannerHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MAct;

import java.util.List;

public class ActTopicAdapter extends ArrayItemAdapter<MAct> {

    public ActTopicAdapter(Context _context, List<MAct> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        // Declared final so the click listener below can capture it.
        final MAct act = getItemAt(i);
        if (view == null)
            view = ActBannerHolder.create(getContext(), viewGroup);
        ActBannerHolder holder = (ActBannerHolder) view.getTag();
        holder.bindAct(act);
        // A new listener replaces any left on a recycled view, so a tap opens the item now bound,
        // not the one the view showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid", act.id, "title", act.title);
            }
        });
        return view;
    }
}
