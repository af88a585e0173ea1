package com.app.taoxin.stores;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.taoxin.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers for the store and goods tests: taps by text and row, what a screen shows (list rows too), the server's rows, a store of their own. */
final class Ui {
    private Ui() {
    }

    /** The view with {@code id} that is not inside the view {@code outside} (a screen's own button, not its pager page's). */
    static View viewOutside(Activity a, int id, int outside) {
        View skip = Screens.view(a, outside);
        for (View v : Screens.findAll(a.getWindow().getDecorView(), View.class, new ArrayList<>())) {
            if (v.getId() != id) continue;
            boolean in = false;
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) in |= p == skip;
            if (!in) return v;
        }
        throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " outside");
    }

    /** Taps the view showing {@code text} (or its nearest ancestor that listens for taps). */
    static void tapText(Activity a, String text) throws Exception {
        if (!shows(a, text)) throw new AssertionError("no \"" + text + "\" on screen: " + all(a));
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing {@code text} in a view tree (a dialog's). */
    static void tapText(View root, String text) throws Exception {
        all(root);
        for (TextView t : Screens.findAll(root, TextView.class, new ArrayList<>())) {
            if (!text.contentEquals(t.getText()) || !t.isShown()) continue;
            View v = t;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            Screens.tap(v);
            return;
        }
        throw new AssertionError("\"" + text + "\" is only in an unattached row");
    }

    /** Taps row {@code i} of a list as a person would. */
    static void tapRow(AdapterView<?> l, int i) throws Exception {
        View row = l.getAdapter().getView(i, null, l);
        l.performItemClick(row, i, l.getAdapter().getItemId(i));
        Screens.idle(300);
    }

    /** All text of a view tree, list and grid rows included (each adapter row is built as the list would). */
    static String all(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("|", out);
    }

    static String all(Activity a) {
        return all(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> l = (AdapterView<?>) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                try {
                    collect(l.getAdapter().getView(i, null, l), out);
                } catch (RuntimeException e) {
                    out.add("!row " + i + ": " + e);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Whether the screen comes to show {@code first} above {@code then} (both shown). */
    static boolean inOrder(Activity a, String first, String then) throws Exception {
        return Screens.until(() -> all(a).contains(first) && all(a).indexOf(first) < all(a).indexOf(then));
    }

    /** The texts of the first list row that shows {@code text} (none when no row does). */
    static List<String> rowTexts(Activity a, String text) {
        all(a);
        for (AdapterView<?> l : Screens.findAll(a.getWindow().getDecorView(), AdapterView.class, new ArrayList<AdapterView>())) {
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                List<String> t = Screens.texts(Screens.rowView(l, i));
                if (t.contains(text)) return t;
            }
        }
        return new ArrayList<>();
    }

    static boolean shows(Activity a, String s) throws Exception {
        return Screens.until(() -> all(a).contains(s));
    }

    /** Fails, telling what the screen shows, unless it comes to show {@code s}. */
    static void expect(Activity a, String s) throws Exception {
        if (!shows(a, s)) throw new AssertionError("no \"" + s + "\" on " + a.getIntent().getStringExtra("className") + ": " + all(a));
    }

    /** The text of the dialog the app showed last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The view {@code id} in the newest shown dialog that has one (progress dialogs may come after). */
    static View inDialog(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no dialog shows " + org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The content of the popup window the app showed last. */
    static View dialogOrPopup() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null) throw new AssertionError("no popup shown");
        return p.getContentView();
    }

    static List<Map<String, Object>> rows(String table, String key, Object value) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Screens.table(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) out.add(r);
        return out;
    }

    /**
     * A store of the tests' own at the stand-in server, open all day (the seed stores keep hours, so the goods page's
     * buy bar would depend on the clock): store ts1 with goods tg1 (no specs) and tg2 (with a "size" spec).
     */
    static void openStore() throws Exception {
        Screens.server();
        if (!rows("stores", "id", "ts1").isEmpty()) return;
        List<Object> time = new ArrayList<>();
        time.add(row("beginTime", "00:00", "endTime", "23:59"));
        Screens.table("stores").add(row("id", "ts1", "title", "桃心小馆", "logo", "img-s1", "imgs", "img-s1", "cateCode", "sc1", "address", "文三路9号",
                "phone", "0571-80000009", "lat", "30.2760", "lng", "120.1560", "score", "4.0", "sellCnt", "10", "visitCnt", "10", "sendValue", 0,
                "wuliuPrice", "0.00", "logistics", 1, "kind", "shop", "time", time, "isPreorder", 1));
        List<Object> sons = new ArrayList<>();
        sons.add(row("id", "tsn11", "title", "大份"));
        sons.add(row("id", "tsn12", "title", "小份"));
        List<Object> sn = new ArrayList<>();
        sn.add(row("id", "tsn1", "title", "份量", "sons", sons));
        Screens.table("goods").add(row("id", "tg1", "storeId", "ts1", "cateCode", "c11", "title", "桃心肥牛", "img", "img-g2", "price", "20.00",
                "oldPrice", "25.00", "total", 100, "max", 0, "sellCnt", 5, "allCnt", 50, "rebate", "1.00", "type", 1, "info", "雪花肥牛"));
        Screens.table("goods").add(row("id", "tg2", "storeId", "ts1", "cateCode", "c11", "title", "桃心套餐", "img", "img-g1", "price", "50.00",
                "oldPrice", "60.00", "total", 100, "max", 0, "sellCnt", 5, "allCnt", 50, "rebate", "1.00", "type", 1, "info", "双人套餐", "sn", sn));
    }

    /** Whether the server's table holds a row whose {@code key} is {@code value} and which {@code test} accepts. */
    static boolean holds(String table, String key, Object value, java.util.function.Predicate<Map<String, Object>> test) throws Exception {
        return Screens.until(() -> {
            try {
                return rows(table, key, value).stream().anyMatch(test);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** Logs in on the app's login screen as a fresh user registered at the stand-in server; returns the user's id. */
    static String newUser() throws Exception {
        Screens.server();
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        Screens.post("MGetMobileMsg", "phone=" + phone + "&type=1");
        String code = String.valueOf(rows("sms", "phone", phone).get(0).get("code"));
        Screens.post("MRegist", "phone=" + phone + "&code=" + code + "&password=e10adc3949ba59abbe56e057f20f883e&type=1&age=1990-01-01");
        Screens.login(phone);
        return String.valueOf(rows("users", "phone", phone).get(0).get("id"));
    }
}
