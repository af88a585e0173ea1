/*
 * Click listener tied to one MUser that hands each tap, with that user and the tapped view, to the
 * owner's openUserDetail.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.common.proto.MUser;

final class OrderUserClickListener implements View.OnClickListener {

    private final UserCenterHolder owner;
    private final MUser user;

    private OrderUserClickListener(UserCenterHolder owner, MUser user) {
        this.owner = owner;
        this.user = user;
    }

    /**
     * The constructor is private, so each listener is built here with its owner and user.
     */
    public static View.OnClickListener create(UserCenterHolder owner, MUser user) {
        return new OrderUserClickListener(owner, user);
    }

    @Override
    public void onClick(View v) {
        owner.openUserDetail(user, v);
    }
}
