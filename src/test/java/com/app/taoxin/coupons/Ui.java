package com.app.taoxin.coupons;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.app.taoxin.Screens;

import java.util.List;

/** Small helpers for the coupon and pay tests: taps, what a laid-out screen shows, rows of a list. */
public final class Ui {
    private Ui() {
    }

    /** Taps the view as a person would and lets the app work. */
    public static void tap(Activity a, int id) throws Exception {
        View v = Screens.view(a, id);
        if (!v.performClick()) throw new AssertionError("nothing listens on " + a.getResources().getResourceEntryName(id));
        Screens.idle(300);
    }

    /** Whether the screen shows a text containing {@code s} (waiting for it up to 12 s). */
    public static boolean shows(Activity a, String s) throws Exception {
        return Screens.until(() -> joined(a).contains(s));
    }

    /** Fails, naming what the screen shows, unless it shows {@code s} within 12 s. */
    public static void assertShows(Activity a, String s) throws Exception {
        if (!shows(a, s)) throw new AssertionError("screen shows no \"" + s + "\": " + joined(a));
    }

    /** The texts a person sees, after a layout pass (lists make their rows only when laid out). */
    public static String joined(Activity a) {
        layout(a);
        return String.join("|", Screens.texts(a));
    }

    public static void layout(Activity a) {
        Screens.layout(a, 1600);
    }

    /** The first list (AdapterView) on the screen. */
    public static AdapterView<?> list(Activity a) {
        AdapterView<?> l = Screens.find(a.getWindow().getDecorView(), AdapterView.class);
        if (l == null) throw new AssertionError("no list");
        return l;
    }

    public static int rows(AdapterView<?> l) {
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    public static <T> T first(List<T> l) {
        return l.isEmpty() ? null : l.get(0);
    }
}
