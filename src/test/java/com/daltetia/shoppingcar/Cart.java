package com.daltetia.shoppingcar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for the cart and order tests: the screen of a host, taps, waiting, the shown dialog, texts of views. */
final class Cart {
    private Cart() {
    }

    /** The root view of the screen (MFragment) a host activity shows, laid out as on a phone. */
    static View screen(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 3200);
        return a instanceof MActivityActionbar ? ((MActivityActionbar) a).getFragment().getView() : d;
    }

    static View view(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        return v;
    }

    /** Taps the view as a person would and lets the app work. */
    static void tap(View v) throws Exception {
        if (!v.performClick() && !(v instanceof android.widget.CompoundButton)) throw new AssertionError("nothing listens on " + v);
        Screens.idle(400);
    }

    static void tap(Activity a, int id) throws Exception {
        tap(view(screen(a), id));
    }

    static void type(View root, int id, String s) {
        ((TextView) view(root, id)).setText(s);
    }

    /** Lets the app work until ok holds, at most 10 s of real time (requests run on real threads). */
    static boolean until(BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (ok.getAsBoolean()) return true;
            Screens.idle(100);
            Thread.sleep(20);
        }
        return ok.getAsBoolean();
    }

    /** The last shown dialog that holds a view with this id. */
    static Dialog dialogWith(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        throw new AssertionError("no dialog with " + id);
    }

    /** Messages of the alert dialogs shown so far (the framework's error dialogs among them). */
    static List<String> alerts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                out.add(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage()));
            }
        }
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** The texts shown in a view tree. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static boolean shows(Activity a, String text) throws Exception {
        return until(() -> texts(screen(a)).toString().contains(text));
    }

    /** Adds n of a goods to the cart on its goods page (加入购物车, + n-1 times, 确定), as a person does. */
    static void addToCart(String goodsId, int n) throws Exception {
        Activity g = Screens.open(FrgGoodsDetail.class, TitleAct.class, "mid", goodsId);
        FrgGoodsDetail f = (FrgGoodsDetail) ((MActivityActionbar) g).getFragment();
        until(() -> { try { return f.getClass().getDeclaredField("goods") != null && get(f, "goods") != null; } catch (Exception e) { return false; } });
        tap(f.btn_add);
        Dialog d = dialogWith(com.app.taoxin.R.id.btn_queding);
        for (int i = 1; i < n; i++) tap(d.findViewById(com.app.taoxin.R.id.dialog_lin_add));
        ShadowToast.reset(); // the toast of an earlier add must not count for this one
        tap(d.findViewById(com.app.taoxin.R.id.btn_queding));
        if (!until(() -> "添加购物车成功".equals(toast()))) throw new AssertionError("not added: " + toast());
        g.finish();
    }

    /** The cart tab's screen with its list loaded. */
    static Activity openCart() throws Exception {
        Activity c = Screens.open(com.daltetia.shoppingcar.act.ShoppingCarAct.class, com.mdx.framework.activity.NoTitleAct.class);
        android.widget.ListView l = Screens.find(screen(c), android.widget.ListView.class);
        if (!until(() -> l.getAdapter() != null)) {
            StringBuilder t = new StringBuilder();
            for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                t.append("\n").append(e.getKey().getName());
                for (int k = 0; k < Math.min(12, e.getValue().length); k++) t.append("\n   ").append(e.getValue()[k]);
            }
            throw new AssertionError("cart not loaded " + alerts() + t);
        }
        return c;
    }

    /** From a cart holding only goodsId (n of it): select all, 结算, then on the order screen pick delivery row 0 and leave note. */
    static Activity confirmOrder(String goodsId, int n, String note) throws Exception {
        addToCart(goodsId, n);
        Activity c = openCart();
        tap(c, R.id.shoppingcar_checkboxall);
        tap(c, R.id.shoppingcar_btnjiesuan);
        com.daltetia.shoppingcar.util.CartHelper.expressList = new ArrayList<>();
        Activity o = Screens.start(Screens.next());
        if (!until(() -> !com.daltetia.shoppingcar.util.CartHelper.expressList.isEmpty())) throw new AssertionError("no delivery modes " + alerts());
        tap(o, R.id.itemconfirmorder_relayoutpsfangshi);
        android.widget.ListView modes = (android.widget.ListView) dialogWith(R.id.mListView).findViewById(R.id.mListView);
        modes.performItemClick(modes.getAdapter().getView(0, null, modes), 0, 0);
        Screens.idle(300);
        tap(o, R.id.itemconfirmorder_edtmsg);
        android.content.Intent ask = Screens.next();
        Activity msg = Screens.start(ask);
        type(screen(msg), R.id.et_liuyan, note);
        Object head = get(((MActivityActionbar) msg).getFragment(), "mHeadLayout");
        tap((View) head.getClass().getMethod("getBtn_right_submit").invoke(head));
        org.robolectric.shadows.ShadowActivity r = org.robolectric.Shadows.shadowOf(msg);
        org.robolectric.Shadows.shadowOf(o).receiveResult(ask, r.getResultCode(), r.getResultIntent());
        Screens.idle(300);
        return o;
    }

    /** Submits the order screen and opens the pay screen it asks for. */
    static Activity submit(Activity o) throws Exception {
        tap(o, R.id.confirmorder_btntijiao);
        if (!until(o::isFinishing)) throw new AssertionError("order not placed " + alerts() + " " + toast());
        Activity p = Screens.start(Screens.next());
        if (!until(() -> { try { return (Double) get(p, "tx_yue") > 0 || (Double) get(p, "one_card") > 0; } catch (Exception e) { return false; } })) {
            throw new AssertionError("wallet not loaded");
        }
        return p;
    }

    /** Puts one more goodsId in the cart and goes to the pay screen of its order (to read the wallet there). */
    static Activity submitAgainFromCart(String goodsId) throws Exception {
        return submit(confirmOrder(goodsId, 1, "-"));
    }

    /** The row of the cart list that shows text (laid out as on screen). */
    static View row(Activity a, String text) throws Exception {
        android.widget.ListView l = Screens.find(screen(a), android.widget.ListView.class);
        for (int i = 0; i < l.getChildCount(); i++) if (texts(l.getChildAt(i)).contains(text)) return l.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(l));
    }

    /** The texts of the order list page OrderListAct shows now (the pager keeps its neighbours laid out too), once loaded. */
    static String page(Activity orders) throws Exception {
        java.util.List<?> pages = (java.util.List<?>) get(orders, "fragments");
        android.support.v4.view.ViewPager pager = Screens.find(screen(orders), android.support.v4.view.ViewPager.class);
        View v = ((android.support.v4.app.Fragment) pages.get(pager.getCurrentItem())).getView();
        android.widget.ListView l = Screens.find(v, android.widget.ListView.class);
        until(() -> l.getAdapter() != null);
        screen(orders);
        return texts(v).toString();
    }

    /** Pays the order of the pay screen with the balance, as in OrderTest, and waits for the screen to close. */
    static void payWithBalance(Activity pay) throws Exception {
        tap(pay, R.id.ll_tx_yue);
        tap(pay, R.id.paytype_btnpay);
        if (!until(pay::isFinishing)) throw new AssertionError("not paid " + alerts() + " " + toast());
    }

    /** The store ships a paid order (in the store's own system, which this app has no screen for): state 3 at the stand-in server. */
    static void ship(String orderId) throws Exception {
        serverRow("orders", "id", orderId).put("state", 3);
        java.util.Map<String, Object> st = new java.util.HashMap<>();
        st.put("orderId", orderId);
        st.put("orderState", 3);
        st.put("orderStateDesc", "商家已发货");
        st.put("operateDate", "2026-12-16 12:00:00");
        table("orderStates").add(0, st);
    }

    /** The stand-in server's rows of a table (what the server holds). */
    @SuppressWarnings("unchecked")
    static List<java.util.Map<String, Object>> table(String name) throws Exception {
        java.lang.reflect.Field f = com.app.taoxin.stub.server.StubServer.class.getDeclaredField("api");
        f.setAccessible(true);
        Object db = get(f.get(null), "db");
        java.lang.reflect.Method t = db.getClass().getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        return (List<java.util.Map<String, Object>>) t.invoke(db, name);
    }

    /** The server's row of table whose key is value, or null. */
    static java.util.Map<String, Object> serverRow(String table, String key, Object value) throws Exception {
        for (java.util.Map<String, Object> r : table(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        return null;
    }

    /** The row of the order list page OrderListAct shows now that holds text. */
    static View orderRow(Activity orders, String text) throws Exception {
        page(orders);
        java.util.List<?> pages = (java.util.List<?>) get(orders, "fragments");
        android.support.v4.view.ViewPager pager = Screens.find(screen(orders), android.support.v4.view.ViewPager.class);
        android.widget.ListView l = Screens.find(((android.support.v4.app.Fragment) pages.get(pager.getCurrentItem())).getView(), android.widget.ListView.class);
        for (int i = 0; i < l.getChildCount(); i++) if (texts(l.getChildAt(i)).toString().contains(text)) return l.getChildAt(i);
        throw new AssertionError("no order " + text + " in " + texts(l));
    }

    static Object get(Object o, String field) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // up
            }
        }
        throw new NoSuchFieldException(field);
    }
}
