/*
 * Binds one category to a CateSelectHolder that is attached to the row view as its tag.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.CateSelectHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MCate;

public class CateAdapter extends AdapterItem<MCate> {

    public MCate cate;

    /**
     * The no-argument form sets the view type but leaves cate null, while the one-argument form
     * sets cate but not the view type.
     */
    public CateAdapter() {
        this.viewType = 8108;
    }

    public CateAdapter(MCate cate) {
        this.cate = cate;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = CateSelectHolder.create(context, null);
        }
        // A recycled view must come from CateSelectHolder.create, since its tag is cast back to
        // that holder.
        CateSelectHolder holder = (CateSelectHolder) view.getTag();
        holder.bind(cate);
        return view;
    }
}
