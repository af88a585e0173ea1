/*
 * Shows a user-center row whose holder receives the text field through refreshStoreWifi. It also
 * keeps that holder so callers can reach it after binding.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.UserCenterHolder;
import com.mdx.framework.adapter.AdapterItem;

public class HolderAdapter extends AdapterItem<String> {

    public String text;
    /**
     * Set on each createView to the holder of the view just bound, so getHolder returns null until
     * the first createView.
     */
    private UserCenterHolder holder;

    public HolderAdapter() {
        this.viewType = 8234;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = UserCenterHolder.create(context, null);
        }
        holder = (UserCenterHolder) view.getTag();
        holder.refreshStoreWifi(text);
        return view;
    }

    public UserCenterHolder getHolder() {
        return holder;
    }
}
