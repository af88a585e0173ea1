/*
 * Lists MMarketType names as a single-selection text list. The adapter owns the list, which
 * addItems fills and clear empties. setSelectedIndex marks one position, and getView gives that
 * row the highlight background and shouye_red text while every other row gets the plain background
 * and black text. Rows are recycled through a holder kept in the view tag.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltetia.common.proto.MMarketType;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.List;

public class MarketTypeAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MMarketType> items = null;
    private Context context;

    /**
     * -1 means no row is highlighted. It is a plain position and is not adjusted when items are
     * added or cleared.
     */
    private int selectedIndex = -1;

    class TextHolder {
        public TextView name;

        public TextHolder(View convertView) {
            this.name = (TextView) convertView.findViewById(com.daltetia.psocial.R.id.textView);
        }
    }

    public MarketTypeAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<MMarketType>();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selected) {
        // Skips the refresh when the index is unchanged, so repeated calls with the same value do
        // not redraw the list.
        if ( selectedIndex != selected ) {
            selectedIndex = selected;
            notifyDataSetChanged();
        }
    }

    public void addItems(List<MMarketType> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130969337, parent, false);
            holder = new TextHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (TextHolder) convertView.getTag();
        }

        holder.name.setText(items.get(position).name);

        // Both branches set the background and the color, so a row that was highlighted is reset
        // when it is reused for another position.
        if ( selectedIndex == position ) {
            holder.name.setBackgroundResource(2130839127);
            // The context kept by the constructor is used here only to read color resources.
            holder.name.setTextColor(context.getResources().getColor(R.color.shouye_red));
        } else {
            holder.name.setBackgroundResource(2130839128);
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
        }

        return convertView;
    }
}
