/*
 * Sends every click to onDetailClick on the FrgLcDarenxiuDetail passed to create, with the clicked
 * view, and holds that fragment in a final field.
 */
package com.app.taoxin.frg;

import android.view.View;

final class LcDarenxiuDetailClickListener
        implements View.OnClickListener {
    private final FrgLcDarenxiuDetail detail;

    private LcDarenxiuDetailClickListener(FrgLcDarenxiuDetail frgLcDarenxiuDetail) {
        detail = frgLcDarenxiuDetail;
    }

    public static View.OnClickListener create(FrgLcDarenxiuDetail detail) {
        return new LcDarenxiuDetailClickListener(detail);
    }

    @Override
    public void onClick(View view) {
        detail.onDetailClick(view);
    }
}
