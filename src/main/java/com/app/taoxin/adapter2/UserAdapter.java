package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.UserHeaderHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MUser;

/**
 * Binds a user record to a UserHeaderHolder row. Only the one-argument constructor sets the user
 * and the view type, and the no-argument form leaves both unset.
 */
public class UserAdapter extends AdapterItem<MUser> {

    public MUser user;

    public UserAdapter() {
    }

    public UserAdapter(MUser user) {
        this.user = user;
        this.viewType = 8890;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = UserHeaderHolder.create(context, null);
        }
        // Requires a recycled view built by UserHeaderHolder.create, since its tag is cast to that
        // holder.
        UserHeaderHolder holder = (UserHeaderHolder) view.getTag();
        holder.bind(user);
        return view;
    }
}
