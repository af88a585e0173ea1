/*
 * Backs a list of walking route options, one row per WalkPath, in the item_walk layout. The title
 * takes the road of the path's first step. The info line joins formatDuration's text with the
 * total distance, cut to a whole number by an int cast.
 */
package com.daltetia.udowsmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.WalkPath;
import com.daltetia.udowsmap.R;

import java.util.List;

/**
 * 步行路径
 */
public class WalkLineAdapter extends BaseAdapter {

    private Context context;
    private List<WalkPath> paths;

    public WalkLineAdapter(Context context, List<WalkPath> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_walk, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView info = (TextView) convertView.findViewById(R.id.tv_info);
        // get(0) requires each path to have at least one step; a null road is appended as "null"
        // by string concatenation.
        title.setText("\u9014\u7ecf" + paths.get(position).getSteps().get(0).getRoad());
        info.setText(formatDuration(paths.get(position).getDuration()) + " | "
                + (int) paths.get(position).getDistance() + "\u7c73");
        return convertView;
    }

    /**
     * Treats duration as seconds: 5400 gives hours 1 and minutes 30, both shown. 120 gives hours
     * 0, so only the minutes part, 2, is returned.
     */
    private String formatDuration(long duration) {
        int hours = (int) (duration / 3600);
        int minutes = (int) ((duration - hours * 3600) / 60);
        if (hours > 0 && minutes > 0) {
            return new StringBuilder().append(hours).append("\u5c0f\u65f6").append(minutes)
                    .append("\u5206\u949f").toString();
        } else if (hours > 0 && minutes <= 0) {
            return new StringBuilder().append(hours).append("\u5c0f\u65f6").toString();
        }
        return new StringBuilder().append(minutes).append("\u5206\u949f").toString();
    }
}
