package com.app.taoxin.login;

import android.content.Context;

/**
 * requireLogin calls this only when logged in, and passes null as data.
 */
public interface LoginCallback {
    /**
     * Called by {@link LoginHelper#requireLogin(android.content.Context, com.app.taoxin.login.LoginCallback)}
     * when the user is already logged in.
     */
    void onLoggedIn(Context context, Object data);
}
