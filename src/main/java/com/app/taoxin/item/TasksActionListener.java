/*
 * Login callback for the tasks row: when onLoggedIn runs, it calls the owning holder's
 * launchTasks, which opens FrgRenwu from the holder's own context.
 */
package com.app.taoxin.item;

import android.content.Context;

import com.app.taoxin.login.LoginCallback;

final class TasksActionListener implements LoginCallback {
    private final UserCenterHolder owner;

    private TasksActionListener(UserCenterHolder owner) {
        this.owner = owner;
    }

    /**
     * Called by UserCenterHolder.onClick, which builds a new callback on every tap of lay_renwu.
     */
    public static LoginCallback create(UserCenterHolder owner) {
        return new TasksActionListener(owner);
    }

    @Override // com.app.taoxin.login.LoginCallback
    public void onLoggedIn(Context context, Object obj) {
        this.owner.launchTasks(context, obj);
    }
}
