/*
 * Forwards each view click to the FraLogin instance it was created with, by calling its
 * onInitClick with the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FraLoginInitClickListener
        implements View.OnClickListener {
    private final FraLogin login;

    private FraLoginInitClickListener(FraLogin fraLogin) {
        login = fraLogin;
    }

    public static View.OnClickListener create(FraLogin login) {
        return new FraLoginInitClickListener(login);
    }

    @Override
    public void onClick(View view) {
        login.onInitClick(view);
    }
}
