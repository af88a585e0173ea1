package com.app.taoxin.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.Screens;
import com.app.taoxin.stub.server.StubServer;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Helpers for the home and account tests: views by id, taps, waiting, what the app showed, the stand-in server's tables. */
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

    public static void type(Activity a, int id, String s) {
        ((TextView) view(a, id)).setText(s);
    }

    /** Taps the view as a person would and lets the app work. */
    public static void tap(Activity a, int id) throws Exception {
        tap(view(a, id));
    }

    public static void tap(View v) throws Exception {
        if (!v.performClick() && !(v instanceof android.widget.Checkable)) throw new AssertionError("nothing listens on " + v);
        Screens.idle(300);
    }

    /** Lets the app work until {@code ok} holds (at most 10 s of real time: replies come from server threads). */
    public static boolean until(BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (ok.getAsBoolean()) return true;
            Screens.idle(100);
        }
        return ok.getAsBoolean();
    }

    public static boolean shows(Activity a, String s) throws Exception {
        return until(() -> String.join("|", Screens.texts(a)).contains(s));
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The message of the last alert the app showed (the framework shows server errors so). */
    public static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** The stand-in server's rows of a table (what the server holds). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) {
        try {
            return rows(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String name) throws ReflectiveOperationException {
        Field api = StubServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Object a = api.get(null);
        Field db = a.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object d = db.get(a);
        Method t = d.getClass().getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        return (List<Map<String, Object>>) t.invoke(d, name);
    }

    public static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        return null;
    }

    /** The code of the text message the server sent to this phone. */
    public static String sms(String phone) {
        Map<String, Object> r = row("sms", "phone", phone);
        if (r == null) throw new AssertionError("no code sent to " + phone);
        return String.valueOf(r.get("code"));
    }

    /** Registers a new user straight at the stand-in server (password 123456) and returns the phone. */
    public static String newUser() throws Exception {
        Screens.server();
        String phone = newPhone();
        post("MGetMobileMsg", "phone=" + phone + "&type=1");
        post("MRegist", "phone=" + phone + "&code=" + sms(phone) + "&password=e10adc3949ba59abbe56e057f20f883e&type=1&age=1990-01-01");
        return phone;
    }

    /** Posts a form to the stand-in server as the app would (what another device or a setup step does). */
    public static void post(String api, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubServer.url() + "/api/" + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        if (c.getResponseCode() != 200) throw new AssertionError(api + " " + c.getResponseCode());
        c.getInputStream().close();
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

    /** The home's tab button whose title starts with {@code title}. */
    public static android.widget.RadioButton tab(Activity home, String title) {
        java.util.List<android.widget.RadioButton> all = new java.util.ArrayList<>();
        collect(home.getWindow().getDecorView(), android.widget.RadioButton.class, all);
        for (android.widget.RadioButton b : all) if (b.getText().toString().startsWith(title)) return b;
        throw new AssertionError("no tab " + title);
    }

    public static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** The lists (AdapterViews) on the screen that are shown. */
    public static List<android.widget.AdapterView<?>> lists(Activity a) {
        List<android.widget.AdapterView<?>> all = new java.util.ArrayList<>(), out = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), (Class<android.widget.AdapterView<?>>) (Class<?>) android.widget.AdapterView.class, all);
        for (android.widget.AdapterView<?> l : all) if (l.isShown() && l.getAdapter() != null) out.add(l);
        return out;
    }

    /** Row {@code i} of the list as the list shows it (made by its adapter, as scrolling to it would). */
    public static View row(android.widget.AdapterView<?> l, int i) {
        return l.getAdapter().getView(i, null, (android.view.ViewGroup) l);
    }

    /** The texts of every row of the list, scrolled through. */
    public static List<String> rowTexts(android.widget.AdapterView<?> l) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            List<TextView> tv = new java.util.ArrayList<>();
            collect(row(l, i), TextView.class, tv);
            for (TextView t : tv) if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }
}
