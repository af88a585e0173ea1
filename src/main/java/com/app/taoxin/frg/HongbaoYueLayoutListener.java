/*
 * Global layout callback for FrgHongbaoYue; because onGlobalLayout receives no arguments, the view
 * is captured at creation and passed to onYueGlobalLayout each time layout runs.
 */
package com.app.taoxin.frg;

import android.view.View;
import android.view.ViewTreeObserver;

final class HongbaoYueLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    private final FrgHongbaoYue yue;
    private final View view;

    private HongbaoYueLayoutListener(FrgHongbaoYue frgHongbaoYue, View v) {
        yue = frgHongbaoYue;
        view = v;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(FrgHongbaoYue yue, View v) {
        return new HongbaoYueLayoutListener(yue, v);
    }

    @Override
    public void onGlobalLayout() {
        yue.onYueGlobalLayout(view);
    }
}
