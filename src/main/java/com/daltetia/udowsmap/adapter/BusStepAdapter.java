/*
 * Backs the step list of one bus path, one row per BusStep, in item_bus_item. A step with a bus
 * line gets the bus icon and text built from departure station, passed-station count and arrival
 * station. That text is prefixed by the walk distance when the step also has a walk part. A step
 * without a bus line gets the walk icon and its walk distance only.
 */
package com.daltetia.udowsmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.BusStep;
import com.daltetia.udowsmap.R;

import java.util.List;

public class BusStepAdapter extends BaseAdapter {

    private Context context;
    private List<BusStep> steps;

    public BusStepAdapter(Context context, List<BusStep> steps) {
        this.context = context;
        this.steps = steps;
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
        // A recycled row is reused as is; every branch below sets both icon and text, so nothing
        // from an earlier step remains.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bus_item, null);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_step);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_step);
        if (steps.get(position).getBusLine() != null) {
            iv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_route_bus));
            if (steps.get(position).getWalk() != null) {
                // Unlike the line adapters, the walk distance is appended without an int cast, so
                // it prints in its type's own string form.
                tv.setText("\u6b65\u884c" + steps.get(position).getWalk().getDistance() + "\u7c73\uff0c\u5230\u8fbe\u8d77\u70b9\uff0c\u4ece "
                        + steps.get(position).getBusLine().getDepartureBusStation().getBusStationName()
                        + "\u51fa\u53d1\uff0c\u7ecf\u8fc7" + steps.get(position).getBusLine().getPassStationNum()
                        + "\u7ad9 \u5230\u8fbe " + steps.get(position).getBusLine().getArrivalBusStation().getBusStationName());
            } else {
                tv.setText("\u4ece " + steps.get(position).getBusLine().getDepartureBusStation().getBusStationName()
                        + "\u51fa\u53d1\uff0c\u7ecf\u8fc7" + steps.get(position).getBusLine().getPassStationNum() + "\u7ad9 \u5230\u8fbe "
                        + steps.get(position).getBusLine().getArrivalBusStation().getBusStationName());
            }

        } else {
            iv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_route_walk));
            // Reached whenever getBusLine() is null; only the walk part of the step is used.
            tv.setText("\u6b65\u884c" + steps.get(position).getWalk().getDistance() + "\u7c73 \u5230\u8fbe\u76ee\u7684\u5730");
        }
        return convertView;
    }
}
