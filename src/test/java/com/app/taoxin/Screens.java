package com.app.taoxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.stub.server.StubServer;
import com.mdx.framework.util.ActivityLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric the way a person would: starts activities, lets time pass, reads and saves screens. */
public final class Screens {
    private Screens() {
    }

    /** Starts an activity from its intent, as Android would, and lets its first work run. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(200);
        return a;
    }

    /** Starts the stand-in server from stubs/ on a free loopback port (once); the app finds it through ServerConfig. */
    public static void server() throws Exception {
        StubServer.start(0);
        // the setting is JVM-wide: point it at this sandbox's server again, whoever else started one since
        System.setProperty(StubServer.URL_PROPERTY, StubServer.url());
    }

    /** Opens a screen in its host activity, as the app's launcher does, with key/value extras. */
    public static Activity open(Class<?> screen, Class<?> host, Object... extras) throws Exception {
        Activity a = start(ActivityLauncher.createIntent(RuntimeEnvironment.getApplication(), screen, host, extras));
        idle(500);
        return a;
    }

    /** Logs in on the app's login screen with a seed user of the stand-in server (password 123456). */
    public static void login(String phone) throws Exception {
        server();
        Activity a = open(FraLogin.class, LoginAct.class);
        View root = a.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_username)).setText(phone);
        ((EditText) root.findViewById(R.id.et_pwd)).setText("123456");
        root.findViewById(R.id.btn_login).performClick();
        // logged in, and the profile the login screen asks for next has arrived
        for (long end = System.currentTimeMillis() + 20000;
             !(LoginHelper.isLoggedIn() && AppConfig.UserConfig != null) && System.currentTimeMillis() < end; ) {
            idle(100);
            Thread.sleep(20);
        }
        if (!LoginHelper.isLoggedIn()) throw new AssertionError("login failed for " + phone);
        while (next() != null) { }
    }

    /** The next activity the app has asked to start, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, as Android would, and lets it load for ms. */
    public static Activity startNext(long ms) throws Exception {
        Intent i = next();
        if (i == null) throw new AssertionError("the app opened no screen");
        Activity a = start(i);
        idle(ms);
        return a;
    }

    /** Lets ms of clock time pass on the main looper, giving background work real time to post back. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app work until {@code ok} holds, at most 12 s of real time (replies come from server and worker threads). */
    public static boolean until(BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 12000;
        while (System.currentTimeMillis() < end) {
            try {
                if (ok.getAsBoolean()) return true;
            } catch (java.util.ConcurrentModificationException e) { // a look at a server table met a write: look again
            }
            idle(100);
            Thread.sleep(20);
        }
        return ok.getAsBoolean();
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts shown in a view tree. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Taps the last page of the first pager on the screen (the guide's way on). Returns whether a page took the tap. */
    public static boolean tapLastPage(Activity a) throws Exception {
        ViewPager pager = find(a.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null) return false;
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        layout(a);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) return pager.getChildAt(i).performClick();
        }
        return false;
    }

    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static <T> List<T> findAll(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findAll(g.getChildAt(i), type, out);
        }
        return out;
    }

    /** Row {@code i} of the list as the list shows it (made by its adapter, as scrolling to it would). */
    public static View rowView(android.widget.AdapterView<?> l, int i) {
        return l.getAdapter().getView(i, null, (ViewGroup) l);
    }

    public static View view(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        return v;
    }

    public static View view(Activity a, int id) {
        return view(a.getWindow().getDecorView(), id);
    }

    public static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    public static void type(View root, int id, String s) {
        ((TextView) view(root, id)).setText(s);
    }

    public static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    public static void tap(Activity a, int id) throws Exception {
        tap(view(a, id));
    }

    /** Taps the view as a person would and lets the app work. */
    public static void tap(View v) throws Exception {
        if (!v.performClick() && !(v instanceof CompoundButton)) throw new AssertionError("nothing listens on " + v);
        idle(300);
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The last shown dialog that holds a view with this id. */
    public static Dialog dialogWith(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        throw new AssertionError("no dialog with " + id);
    }

    /** A field of the object (declared in its class or a superclass), read even when private. */
    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The stand-in server's rows of a table (what the server holds). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) {
        try {
            Object db = db();
            Method t = db.getClass().getDeclaredMethod("t", String.class);
            t.setAccessible(true);
            return (List<Map<String, Object>>) t.invoke(db, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in server's data: while a test holds its lock, the server answers nothing (a slow network). */
    public static Object db() throws Exception {
        Field api = StubServer.class.getDeclaredField("api");
        api.setAccessible(true);
        return field(api.get(null), "db");
    }

    /** The server's row of table whose key is value, or null. */
    public static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        return null;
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

    private static void layout(Activity a) {
        layout(a, 800);
    }

    /** Lays the screen out 480 wide and {@code height} tall (placeholder layouts stack every view: lists get room only on a tall screen). */
    public static void layout(Activity a, int height) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, height);
    }

    /** Saves the screen as a PNG (needs @GraphicsMode(NATIVE)). */
    public static File save(Activity a, String name) throws Exception {
        layout(a);
        View d = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
