package com.app.taoxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.stub.server.StubServer;
import com.mdx.framework.util.ActivityLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /** Lets ms of clock time pass on the main looper, giving background work real time to post back. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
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

    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 800);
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
