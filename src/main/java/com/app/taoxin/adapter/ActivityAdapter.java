/*
 * Lists social activities: each row is built or recycled through SocialActivityHolder, bound to
 * its MSocialActivity, and a tap opens FrgHuodongDetail inside a TitleAct with the activity's id.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgHuodongDetail;
import com.app.taoxin.item.SocialActivityHolder;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.lcwh.proto.MSocialActivity;

import java.util.List;

public class ActivityAdapter extends ArrayItemAdapter<MSocialActivity> {
    public ActivityAdapter(Context context, List<MSocialActivity> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MSocialActivity item = getItemAt(i);
        if (view == null) {
            view = SocialActivityHolder.create(getContext(), viewGroup);
        }
        // The holder is read back from the view tag, so SocialActivityHolder.create must have
        // stored it there; the adapter itself is also passed to bind.
        SocialActivityHolder s = (SocialActivityHolder) view.getTag();
        s.bind(item, this);
        // A new listener is set on every bind, so a recycled row opens the item it shows now
        // rather than the one it held before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgHuodongDetail.class,TitleAct.class,"id",item.id);
            }
        });
        return view;
    }
}
