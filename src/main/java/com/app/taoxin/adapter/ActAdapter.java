package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.VipItemHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.fx.proto.MAct;

import java.util.List;

/**
 * MAct rows drawn by VipItemHolder. ActTopicAdapter shows the same type as banners that respond to
 * taps.
 */
public class ActAdapter extends c_2<MAct> {

	public ActAdapter(Context _context, List<MAct> models) {
		super(_context, models);
	}

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        MAct store = c(i);
        if (view == null)
            view = VipItemHolder.create(e(), viewGroup);
        VipItemHolder holder = (VipItemHolder)view.getTag();
        holder.bindAct(store);
        return view;
    }
}
