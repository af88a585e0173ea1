/*
 * Displays MSupport items through SupportHolder2, making the row only when no view is handed in
 * for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SupportHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MSupport;

import java.util.List;

public class SupportAdapter2 extends ArrayItemAdapter<MSupport> {

	public SupportAdapter2(Context _context, List<MSupport> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MSupport supply = getItemAt(i);
        if (view == null)
            view = SupportHolder2.create(getContext(), viewGroup);
        // A reused row must carry a SupportHolder2 tag; binding then replaces its earlier support
        // data.
        SupportHolder2 holder = (SupportHolder2)view.getTag();
        holder.bind(supply);
        return view;
    }
}
