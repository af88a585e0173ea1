/*
 * Routes clicks to the static FraLogin.onInitStaticClick, so one shared instance, built when the
 * class loads, serves every view it is set on.
 */
package com.app.taoxin.frg;

import android.view.View;

final class FraLoginStaticClickListener
        implements View.OnClickListener {
    /**
     * Holds no fields, so the single instance behaves the same for every view.
     */
    private static final FraLoginStaticClickListener instance = new FraLoginStaticClickListener();

    private FraLoginStaticClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        FraLogin.onInitStaticClick(view);
    }
}
