package com.mdx.framework;

import android.app.Activity;
import android.widget.ListView;

import com.app.taoxin.Screens;

/** Small helpers for the framework tests: scroll a list to its end. */
public final class Fw {
    private Fw() {
    }

    /** Scrolls the list to its last row, as a person's fling does, and lets what that starts run. */
    public static void scrollToEnd(Activity a, ListView list) throws Exception {
        Screens.layout(a, 3000);
        list.setSelection(list.getCount() - 1);
        Screens.layout(a, 3000);
        Screens.idle(50);
    }
}
