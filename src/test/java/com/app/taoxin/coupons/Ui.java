package com.app.taoxin.coupons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.taoxin.Screens;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Small helpers for the coupon and pay tests: views by id, taps, rows of a list, waiting for a reply. */
public final class Ui {
    private Ui() {
    }

    public static View view(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        return v;
    }

    public static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    public static void setText(Activity a, int id, String s) {
        ((TextView) view(a, id)).setText(s);
    }

    /** Taps the view as a person would and lets the app work. */
    public static void tap(Activity a, int id) throws Exception {
        View v = view(a, id);
        if (!v.performClick()) throw new AssertionError("nothing listens on " + a.getResources().getResourceEntryName(id));
        Screens.idle(300);
    }

    /** Waits up to 5 s of clock time until {@code ok} holds. */
    public static boolean until(BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 50; i++) {
            if (ok.getAsBoolean()) return true;
            Screens.idle(100);
        }
        return ok.getAsBoolean();
    }

    /** Whether the screen shows a text containing {@code s} (waiting for it up to 5 s). */
    public static boolean shows(Activity a, String s) throws Exception {
        return until(() -> joined(a).contains(s));
    }

    /** Fails, naming what the screen shows, unless it shows {@code s} within 5 s. */
    public static void assertShows(Activity a, String s) throws Exception {
        if (!shows(a, s)) throw new AssertionError("screen shows no \"" + s + "\": " + joined(a));
    }

    /** The texts a person sees, after a layout pass (lists make their rows only when laid out). */
    public static String joined(Activity a) {
        layout(a);
        return String.join("|", Screens.texts(a));
    }

    public static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 1600);
    }

    /** The first list (AdapterView) on the screen. */
    public static AdapterView<?> list(Activity a) {
        AdapterView<?> l = Screens.find(a.getWindow().getDecorView(), AdapterView.class);
        if (l == null) throw new AssertionError("no list");
        return l;
    }

    /** The row views the list's adapter makes (laid out or not). */
    public static View row(AdapterView<?> l, int position) {
        return l.getAdapter().getView(position, null, (ViewGroup) l);
    }

    public static int rows(AdapterView<?> l) {
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    public static <T> T first(List<T> l) {
        return l.isEmpty() ? null : l.get(0);
    }
}
