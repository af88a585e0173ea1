/*
 * Backs the list of walking instructions, one row per WalkStep, in item_step. getView chooses one
 * of four text shapes by whether the step's road and orientation are empty. Every shape ends with
 * the distance cast to int and the step's action text.
 */
package com.daltetia.udowsmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.WalkStep;
import com.daltetia.udowsmap.R;

import java.util.List;

public class WalkStepAdapter extends BaseAdapter {
    private List<WalkStep> steps;
    private Context context;

    /**
     * The list comes first and the context second, the reverse order of the line adapters'
     * constructors.
     */
    public WalkStepAdapter(List<WalkStep> steps, Context context) {
        this.steps = steps;
        this.context = context;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_step, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_step);
        // TextUtils.isEmpty treats null and "" alike, so a null road or orientation takes the same
        // branch as an empty one. This branch covers orientation without road.
        if (TextUtils.isEmpty(steps.get(position).getRoad()) && !TextUtils.isEmpty(steps.get(position).getOrientation())) {
            tv.setText("\u5411" + steps.get(position).getOrientation() + "\u6b65\u884c" + (int) steps.get(position).getDistance() + "\u7c73" + steps.get(position).getAction());
        } else if (!TextUtils.isEmpty(steps.get(position).getRoad()) && TextUtils.isEmpty(steps.get(position).getOrientation())) {
            tv.setText("\u6cbf" + steps.get(position).getRoad() + "\u6b65\u884c" + (int) steps.get(position).getDistance() + "\u7c73" + steps.get(position).getAction());
        } else if (TextUtils.isEmpty(steps.get(position).getRoad()) && TextUtils.isEmpty(steps.get(position).getOrientation())) {
            // Neither road nor orientation: only distance and action are shown.
            tv.setText("\u6b65\u884c" + (int) steps.get(position).getDistance() + "\u7c73" + steps.get(position).getAction());
        } else {
            // Reached only when road and orientation are both non-empty; the road is placed before
            // the orientation.
            tv.setText("\u6cbf" + steps.get(position).getRoad() + "\u5411" + steps.get(position).getOrientation() + "\u6b65\u884c" + (int) steps.get(position).getDistance() + "\u7c73" + steps.get(position).getAction());
        }

        return convertView;
    }
}
