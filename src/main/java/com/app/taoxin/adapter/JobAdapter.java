/*
 * Shows MJob rows via JobHolder. On a tap it opens FrgQiuzhiDetail in a TitleAct with the
 * adapter's type and the job's id.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgQiuzhiDetail;
import com.app.taoxin.item.JobHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.lcwh.proto.MJob;

import java.util.List;

public class JobAdapter extends ArrayItemAdapter<MJob> {

    public JobAdapter(Context _context, List<MJob> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MJob job = getItemAt(i);
        if (view == null)
            view = JobHolder.create(getContext(), viewGroup);
        JobHolder holder = (JobHolder) view.getTag();
        holder.bind(job);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read at tap time, not at bind time, so a setType call made after rows
                // are drawn still affects later taps.
                ActivityLauncher.startActivity(getContext(), FrgQiuzhiDetail.class, TitleAct.class, "type", type, "id", job.id);
            }
        });
        return view;
    }

    /**
     * Stays 0 unless setType is called, and it applies to every row alike.
     */
    public int type = 0;

    public void setType(int type) {
        this.type = type;
    }
}
