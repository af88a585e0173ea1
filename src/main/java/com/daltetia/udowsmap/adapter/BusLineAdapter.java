/*
 * Backs a list of bus route options, one row per BusPath, in the item_walk layout. getView builds
 * the title from the bus lines of the path's first two steps through lineName. It builds the info
 * line from formatDuration plus total and walking distance. Each call sets both texts, so a
 * recycled row shows no stale data.
 */
package com.daltetia.udowsmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.daltetia.udowsmap.R;

import java.util.List;

/**
 * 公交路径
 */
public class BusLineAdapter extends BaseAdapter {

    private Context context;
    private List<BusPath> paths;

    public BusLineAdapter(Context context, List<BusPath> paths) {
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
        // Uses the bus lines of the first two steps, where present. If both have a line, the
        // names are joined with "-"; each name is cut at its first "(", e.g.
        // "12(North)" becomes "12".
        List<BusStep> steps = paths.get(position).getSteps();
        // A step without a bus line yields null here and is left out; if neither step has one, the
        // title is set to "".
        String first = steps.size() > 0 ? lineName(steps.get(0)) : null;
        String second = steps.size() > 1 ? lineName(steps.get(1)) : null;
        title.setText(first != null && second != null ? first + "-" + second
                : first != null ? first : second != null ? second : "");
        // Both distances are cast to int, dropping any fraction: 1234.9 becomes 1234.
        info.setText(formatDuration(paths.get(position).getDuration()) + " | "
                + (int) paths.get(position).getDistance() + "\u7c73 | \u6b65\u884c" + (int) paths.get(position).getWalkDistance() + "\u7c73");
        return convertView;
    }

    private String lineName(BusStep step) {
        if (step.getBusLine() == null) {
            return null;
        }
        String name = step.getBusLine().getBusLineName();
        // split takes a regex, so "(" is escaped; a name that begins with "(" gives "".
        return name.contains("(") ? name.split("\\(")[0] : name;
    }

    /**
     * Treats duration as seconds and splits it into whole hours and leftover whole minutes,
     * dropping leftover seconds. 3725 gives hours 1 and minutes 2, and both parts are shown. 3600
     * gives only the hours part. 59 gives minutes 0 and only that part.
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
