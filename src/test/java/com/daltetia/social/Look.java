package com.daltetia.social;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.Screens;

import java.util.List;

/** Small steps the social-area tests share: what a tall screen shows, tapping a text or a view. */
public final class Look {
    private Look() {
    }

    /**
     * Logs out as the app does (FrgCxHome) and logs in as this seed user, located in Hangzhou. Screens of earlier
     * tests stay registered on the framework's static message bus (a real start begins with an empty one), so the
     * bus is emptied first: messages must reach this test's screens.
     */
    public static void as(String phone) throws Exception {
        com.mdx.framework.FrameworkInit.executor.clear();
        com.app.taoxin.login.LoginHelper.saveUser("", "", "");
        Screens.login(phone);
        located();
    }

    /** The position the home screen's location step leaves behind (the stand-in's Hangzhou, near the seed users). */
    public static void located() {
        com.app.taoxin.AppConfig.city = "杭州";
        com.app.taoxin.AppConfig.latitude = "30.2741";
        com.app.taoxin.AppConfig.longitude = "120.1551";
        com.daltetia.psocial.ReplyUtils.latitude = 30.2741;
        com.daltetia.psocial.ReplyUtils.longitude = 120.1551;
        com.daltetia.psocial.ReplyUtils.city = "杭州";
    }

    /** The texts on the screen after the given background time (the tests run on a tall display, so list rows are laid out). */
    public static List<String> seen(Activity a, long ms) throws Exception {
        Screens.idle(ms);
        return Screens.texts(a);
    }

    /** Whether the screen shows this text within 12 s (rows come in with background replies). */
    public static boolean shows(Activity a, String text) throws Exception {
        return Screens.until(() -> text(a, text) != null);
    }

    /** The visible view showing exactly this text, or one whose text contains it. */
    public static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    private static TextView text(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view with this id and lets the app run. */
    public static void tap(Activity a, int id) throws Exception {
        View v = a.getWindow().getDecorView().findViewById(id);
        if (v == null && Screens.until(() -> a.getWindow().getDecorView().findViewById(id) != null)) v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        Screens.idle(300);
    }

    /** Taps the row or view showing this text: the nearest view up the tree that takes clicks. */
    public static void tap(Activity a, String text) throws Exception {
        View v = text(a, text);
        if (v == null && Screens.until(() -> text(a, text) != null)) v = text(a, text);
        assertNotNull("no text " + text, v);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView && !v.hasOnClickListeners()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int p = list.getPositionForView(v);
            list.performItemClick(v, p, list.getItemIdAtPosition(p));
        } else {
            v.performClick();
        }
        Screens.idle(300);
    }

    /** The list row (the child of a list view) that shows this text. */
    public static View row(Activity a, String text) throws Exception {
        assertNotNull("no text " + text, Screens.until(() -> text(a, text) != null) ? "" : null);
        View v = text(a, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }
}
