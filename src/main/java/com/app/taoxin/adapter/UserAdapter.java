/*
 * Shows SUser items through UserDetailHolder, creating a row view only when none is given for
 * reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.UserDetailHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SUser;

import java.util.List;

public class UserAdapter extends ArrayItemAdapter<SUser> {
    public UserAdapter(Context _context, List<SUser> models) {
        super(_context, models);
    }


    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        SUser supply = getItemAt(i);
        if (view == null)
            view = UserDetailHolder.create(getContext(), viewGroup);
        UserDetailHolder holder = (UserDetailHolder) view.getTag();
        // The adapter itself is passed along with the user, giving the holder a reference back to
        // this list adapter.
        holder.bind(supply, this);
        return view;
    }
}
