/*
 * Shows each MMarketLunBo as an image: getView inflates the row layout with no parent only for a
 * new view, then looks up the MImageView by id and sets the item's img on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketLunBo;
import com.daltetia.udowsmap.R;

import java.util.List;

public class LunBoAdapter extends ArrayItemAdapter<MMarketLunBo> {

    public LunBoAdapter(Context context, List<MMarketLunBo> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final MMarketLunBo bean = getItemAt(position);
        if (view == null) {
           view= LayoutInflater.from(getContext()).inflate(2130969137,null);
        }

        // The lookup runs on every bind, including for recycled views, since no holder is cached
        // in the tag.
        MImageView h=(MImageView)view.findViewById(R.id.mMImageView);
        h.setObj(bean.img);

        return view;
    }
}
