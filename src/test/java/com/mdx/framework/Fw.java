package com.mdx.framework;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.app.taoxin.Screens;

import java.util.function.BooleanSupplier;

/** Small helpers for the framework tests: lay a screen out as a phone would and scroll a list to its end. */
public final class Fw {
    private Fw() {
    }

    /** Lays the screen out 480 wide and tall (the placeholder layouts stack every view, so lists get room only on a tall screen). */
    public static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 3000);
    }

    /** Lets the main looper and background requests run until cond holds (at most about 8 s of real time). */
    public static boolean until(BooleanSupplier cond) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Screens.idle(50);
            Thread.sleep(20);
        }
        return true;
    }

    /** Scrolls the list to its last row, as a person's fling does, and lets what that starts run. */
    public static void scrollToEnd(Activity a, ListView list) throws Exception {
        layout(a);
        list.setSelection(list.getCount() - 1);
        layout(a);
        Screens.idle(50);
    }
}
