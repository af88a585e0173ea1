package com.app.taoxin.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.Screens;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** Helpers for the home and account tests: what the app showed, new users at the stand-in server, the home's tabs and lists. */
public final class Ui {
    private Ui() {
    }

    public static boolean shows(Activity a, String s) throws Exception {
        return Screens.until(() -> String.join("|", Screens.texts(a)).contains(s));
    }

    /** The message of the last alert the app showed (the framework shows server errors so). */
    public static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** The code of the text message the server sent to this phone. */
    public static String sms(String phone) {
        Map<String, Object> r = Screens.row("sms", "phone", phone);
        if (r == null) throw new AssertionError("no code sent to " + phone);
        return String.valueOf(r.get("code"));
    }

    /** Registers a new user straight at the stand-in server (password 123456) and returns the phone. */
    public static String newUser() throws Exception {
        Screens.server();
        String phone = newPhone();
        Screens.post("MGetMobileMsg", "phone=" + phone + "&type=1");
        Screens.post("MRegist", "phone=" + phone + "&code=" + sms(phone) + "&password=e10adc3949ba59abbe56e057f20f883e&type=1&age=1990-01-01");
        return phone;
    }

    /**
     * Starts a test logged out, as a fresh start of the app is: the preferences are new for each test, while
     * the login kept in static fields (AppConfig.userId, UserConfig) lives on in the test JVM.
     */
    public static void fresh() throws Exception {
        com.app.taoxin.AppConfig.setLoginState(0);
        trackActivities();
    }

    private static android.app.Application tracked;

    /**
     * AppConfig registers its tracker of live activities (closeFragment, openPage) on the Application once per
     * process; Robolectric makes a new Application for each test, so each test's Application gets one here.
     */
    public static void trackActivities() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == tracked) return;
        Class<?> c = Class.forName("com.app.taoxin.AppConfig$ActivityTracker");
        java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
        k.setAccessible(true);
        app.registerActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) k.newInstance());
        tracked = app;
    }

    /** Opens the home (FrgCxHome in IndexAct) as the splash does. */
    public static Activity home() throws Exception {
        Screens.server();
        trackActivities();
        Activity a = Screens.open(com.app.taoxin.frg.FrgCxHome.class, com.mdx.framework.activity.IndexAct.class);
        Screens.idle(500);
        return a;
    }

    /** Opens the home on its "My" tab (我的福利), which must name the logged-in user of this phone. */
    public static Activity myTab(String phone) throws Exception {
        Activity home = home();
        Screens.tap(tab(home, "我的福利"));
        if (!shows(home, "用户" + phone.substring(7))) throw new AssertionError("the My tab shows no 用户" + phone.substring(7));
        return home;
    }

    /** The home's tab button whose title starts with {@code title}. */
    public static android.widget.RadioButton tab(Activity home, String title) {
        java.util.List<android.widget.RadioButton> all = new java.util.ArrayList<>();
        Screens.findAll(home.getWindow().getDecorView(), android.widget.RadioButton.class, all);
        for (android.widget.RadioButton b : all) if (b.getText().toString().startsWith(title)) return b;
        throw new AssertionError("no tab " + title);
    }

    /** The lists (AdapterViews) on the screen that are shown. */
    public static List<android.widget.AdapterView<?>> lists(Activity a) {
        List<android.widget.AdapterView<?>> all = new java.util.ArrayList<>(), out = new java.util.ArrayList<>();
        Screens.findAll(a.getWindow().getDecorView(), (Class<android.widget.AdapterView<?>>) (Class<?>) android.widget.AdapterView.class, all);
        for (android.widget.AdapterView<?> l : all) if (l.isShown() && l.getAdapter() != null) out.add(l);
        return out;
    }

    /** The texts of every row of the list, scrolled through. */
    public static List<String> rowTexts(android.widget.AdapterView<?> l) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            List<TextView> tv = new java.util.ArrayList<>();
            Screens.findAll(Screens.rowView(l, i), TextView.class, tv);
            for (TextView t : tv) if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }
}
