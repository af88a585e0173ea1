package com.app.taoxin.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.Screens;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for the market, chat and map tests: lay a screen out so its lists make rows, find views by text, follow the app. */
public final class Ui {
    private Ui() {
    }

    /** Lays the screen out on a tall window (lists then make their rows) and returns the texts shown. */
    public static List<String> seen(Activity a) {
        Screens.layout(a, 3000);
        return Screens.texts(a);
    }

    /**
     * Logs in on the app's login screen as Screens.login does, giving the request real time (the app's worker
     * threads may still be busy with an earlier screen's requests), and waits for the user's profile the login
     * then fetches (screens read it). Works as well to change the user.
     */
    public static void login(String phone) throws Exception {
        Screens.server();
        Activity a = Screens.open(FraLogin.class, LoginAct.class);
        ((EditText) a.findViewById(R.id.et_username)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText("123456");
        a.findViewById(R.id.btn_login).performClick();
        if (!until(() -> LoginHelper.isLoggedIn() && AppConfig.UserConfig != null && phone.equals(AppConfig.UserConfig.phone), 20000))
            throw new AssertionError("no login and profile for " + phone);
        while (Screens.next() != null) { }
    }

    /** Lets the main looper run and real time pass (the app's requests run on worker threads) until the condition holds; false on timeout. */
    public static boolean until(BooleanSupplier done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Screens.idle(50);
            Thread.sleep(40);
        }
        Screens.idle(50);
        return true;
    }

    /** Whether a text on the screen holds {@code part}. */
    public static boolean shows(Activity a, String part) {
        for (String t : seen(a)) if (t.contains(part)) return true;
        return false;
    }

    /** Waits (up to 15 s) until a text on the screen holds {@code text}; fails with what it shows otherwise. */
    public static void await(Activity a, String text) throws Exception {
        if (!until(() -> shows(a, text), 15000)) throw new AssertionError("no \"" + text + "\" on " + seen(a));
    }

    /** The first visible text view holding {@code text}, after a layout; null when none. */
    public static TextView text(Activity a, String text) {
        seen(a);
        return text(a.getWindow().getDecorView(), text);
    }

    private static TextView text(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first shown view with this id (it and its parents visible), after a layout; null when none. */
    public static View view(Activity a, int id) {
        seen(a);
        return view(a.getWindow().getDecorView(), id);
    }

    private static View view(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = view(((ViewGroup) v).getChildAt(i), id);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The page a web view of the app last loaded, as the server answers it (Robolectric's web view shows no page). */
    public static String page(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (c.getResponseCode() != 200) throw new AssertionError(url + " answers " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return url + "\n" + out.toString("UTF-8");
        }
    }

    /** The rows of a list, without its header and footer views. */
    public static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The screen of a type shown in the activity (searched through child fragments too). */
    public static <T> T fragment(Activity a, Class<T> type) {
        T t = fragment(((FragmentActivity) a).getSupportFragmentManager(), type);
        if (t == null) throw new AssertionError("no " + type.getSimpleName() + " in " + a);
        return t;
    }

    private static <T> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T t = fragment(f.getChildFragmentManager(), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The first view of a type inside the view with id {@code in}. */
    public static <T extends View> T find(Activity a, Class<T> type, int in) {
        seen(a);
        T t = Screens.find(a.findViewById(in), type);
        if (t == null) throw new AssertionError("no " + type.getSimpleName() + " in " + a.getResources().getResourceEntryName(in));
        return t;
    }

    /** Taps the view with a finger (down and up), so a view made unclickable ignores it as on a device. */
    public static void touch(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle(100);
    }

    /** A small photo file, as a gallery picker hands back its path. */
    public static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Clicks the view (or the nearest parent that listens) whose text holds {@code text}. */
    public static void tap(Activity a, String text) throws Exception {
        until(() -> text(a, text) != null, 15000);
        View v = text(a, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + seen(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int p = list.getPositionForView(v);
                list.performItemClick(v, p, list.getItemIdAtPosition(p)); // a row of a list with an item listener
                Screens.idle(100);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.idle(100);
    }

    /** Starts the activity the app asked for last, checking it shows {@code screen}; lets its requests come back. */
    public static Activity follow(Class<?> screen) throws Exception {
        Intent[] last = {null};
        until(() -> {
            for (Intent n; (n = Screens.next()) != null; ) last[0] = n;
            return last[0] != null;
        }, 20000);
        Intent i = last[0];
        if (i == null) throw new AssertionError("nothing opened, expected " + screen.getSimpleName());
        if (screen != null && !screen.getName().equals(i.getStringExtra("className")) && !screen.getName().equals(i.getComponent().getClassName()))
            throw new AssertionError("opened " + i.getComponent().getClassName() + " / " + i.getStringExtra("className") + ", expected " + screen.getName());
        return Screens.start(i);
    }
}
