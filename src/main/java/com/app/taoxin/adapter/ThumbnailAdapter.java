package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.taoxin.R;
import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Owned by the adapter; addItems copies the elements in, so later changes to the caller's list
     * do not show here.
     */
    public List<String> items = null;

    class ThumbnailHolder {
        public MImageView image;

        public ThumbnailHolder(View convertView) {
            this.image = (MImageView) convertView.findViewById(R.id.miv_image);
        }
    }

    public ThumbnailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<String>();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<String> items) {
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
        // The position serves as the id, so an id names a slot and not a particular file.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130969381, parent, false);
            holder = new ThumbnailHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ThumbnailHolder) convertView.getTag();
        }

        holder.image.setObj("file:///" + items.get(position));

        return convertView;
    }
}
