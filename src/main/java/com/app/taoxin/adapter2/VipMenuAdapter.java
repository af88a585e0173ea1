/*
 * Shows one VIP menu entry in a VipMenuHolder row, and keeps a selected flag on the adapter that
 * the holder can read and change.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.VipMenuHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MVipMenu;

public class VipMenuAdapter extends AdapterItem<MVipMenu> {

    public MVipMenu vipMenu;
    /**
     * Kept in the adapter item rather than the view, so the selection follows the entry when its
     * row view is reused for another entry.
     */
    public boolean selected;

    public VipMenuAdapter(MVipMenu vipMenu) {
        viewType = 8113;
        this.vipMenu = vipMenu;
        setData(vipMenu);
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = VipMenuHolder.create(context, null);
        }
        VipMenuHolder holder = (VipMenuHolder) view.getTag();
        // The holder gets this adapter along with the menu, so it can toggle selection itself.
        holder.bind(this, vipMenu);
        return view;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
