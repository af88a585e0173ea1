package com.daltetia.shoppingcar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the cart and order tests: the screen of a host, taps, waiting, the shown dialog, texts of views. */
final class Cart {
    private Cart() {
    }

    /** The root view of the screen (MFragment) a host activity shows, laid out as on a phone. */
    static View screen(Activity a) {
        Screens.layout(a, 3200);
        return a instanceof MActivityActionbar ? ((MActivityActionbar) a).getFragment().getView() : a.getWindow().getDecorView();
    }

    /** Taps the view as a person would and lets the app work. */
    static void tap(View v) throws Exception {
        if (!v.performClick() && !(v instanceof android.widget.CompoundButton)) throw new AssertionError("nothing listens on " + v);
        Screens.idle(400);
    }

    static void tap(Activity a, int id) throws Exception {
        tap(Screens.view(screen(a), id));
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

    static boolean shows(Activity a, String text) throws Exception {
        return Screens.until(() -> Screens.texts(screen(a)).toString().contains(text));
    }

    /** Adds n of a goods to the cart on its goods page (加入购物车, + n-1 times, 确定), as a person does. */
    static void addToCart(String goodsId, int n) throws Exception {
        Activity g = goodsPage(goodsId);
        tap(((FrgGoodsDetail) ((MActivityActionbar) g).getFragment()).btn_add);
        Dialog d = Screens.dialogWith(com.app.taoxin.R.id.btn_queding);
        for (int i = 1; i < n; i++) tap(d.findViewById(com.app.taoxin.R.id.dialog_lin_add));
        ShadowToast.reset(); // the toast of an earlier add must not count for this one
        tap(d.findViewById(com.app.taoxin.R.id.btn_queding));
        if (!Screens.until(() -> "添加购物车成功".equals(Screens.toast()))) throw new AssertionError("not added: " + Screens.toast());
        g.finish();
    }

    /** A goods page with its goods loaded. */
    static Activity goodsPage(String goodsId) throws Exception {
        Activity g = Screens.open(FrgGoodsDetail.class, TitleAct.class, "mid", goodsId);
        FrgGoodsDetail f = (FrgGoodsDetail) ((MActivityActionbar) g).getFragment();
        Screens.until(() -> { try { return f.getClass().getDeclaredField("goods") != null && Screens.field(f, "goods") != null; } catch (Exception e) { return false; } });
        return g;
    }

    /** 立即购买 on the goods page, confirmed in its sheet: the order screen it opens, with the store's delivery modes loaded. */
    static Activity buyNow(String goodsId) throws Exception {
        Activity g = goodsPage(goodsId);
        while (Screens.next() != null) { }
        tap(((FrgGoodsDetail) ((MActivityActionbar) g).getFragment()).btn_buy);
        tap(Screens.dialogWith(com.app.taoxin.R.id.btn_queding).findViewById(com.app.taoxin.R.id.btn_queding));
        com.daltetia.shoppingcar.util.CartHelper.expressList = new ArrayList<>();
        Activity o = Screens.start(Screens.next());
        if (!Screens.until(() -> !com.daltetia.shoppingcar.util.CartHelper.expressList.isEmpty())) throw new AssertionError("no delivery modes " + alerts());
        return o;
    }

    /** The cart tab's screen with its list loaded. */
    static Activity openCart() throws Exception {
        Activity c = Screens.open(com.daltetia.shoppingcar.act.ShoppingCarAct.class, com.mdx.framework.activity.NoTitleAct.class);
        android.widget.ListView l = Screens.find(screen(c), android.widget.ListView.class);
        if (!Screens.until(() -> l.getAdapter() != null)) {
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
        if (!Screens.until(() -> !com.daltetia.shoppingcar.util.CartHelper.expressList.isEmpty())) throw new AssertionError("no delivery modes " + alerts());
        Screens.until(() -> !Screens.text(o, R.id.confirmorder_tvheji).isEmpty());
        String preselected = Screens.text(o, R.id.confirmorder_tvheji); // the total with the mode preselected, the store's first
        tap(o, R.id.itemconfirmorder_relayoutpsfangshi);
        android.widget.ListView modes = (android.widget.ListView) Screens.dialogWith(R.id.mListView).findViewById(R.id.mListView);
        modes.performItemClick(modes.getAdapter().getView(0, null, modes), 0, 0);
        Screens.idle(300);
        if (!preselected.equals(Screens.text(o, R.id.confirmorder_tvheji))) throw new AssertionError("the first mode preselected is charged " + preselected + ", picked " + Screens.text(o, R.id.confirmorder_tvheji));
        tap(o, R.id.itemconfirmorder_edtmsg);
        android.content.Intent ask = Screens.next();
        Activity msg = Screens.start(ask);
        Screens.type(screen(msg), R.id.et_liuyan, note);
        Object head = Screens.field(((MActivityActionbar) msg).getFragment(), "mHeadLayout");
        tap((View) head.getClass().getMethod("getBtn_right_submit").invoke(head));
        org.robolectric.shadows.ShadowActivity r = org.robolectric.Shadows.shadowOf(msg);
        org.robolectric.Shadows.shadowOf(o).receiveResult(ask, r.getResultCode(), r.getResultIntent());
        Screens.idle(300);
        return o;
    }

    /** Submits the order screen and opens the pay screen it asks for. */
    static Activity submit(Activity o) throws Exception {
        tap(o, R.id.confirmorder_btntijiao);
        if (!Screens.until(o::isFinishing)) throw new AssertionError("order not placed " + alerts() + " " + Screens.toast());
        Activity p = Screens.start(Screens.next());
        if (!Screens.until(() -> { try { return (Double) Screens.field(p, "tx_yue") > 0 || (Double) Screens.field(p, "one_card") > 0; } catch (Exception e) { return false; } })) {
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
        for (int i = 0; i < l.getChildCount(); i++) if (Screens.texts(l.getChildAt(i)).contains(text)) return l.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + Screens.texts(l));
    }

    /** The texts of the order list page OrderListAct shows now (the pager keeps its neighbours laid out too), once loaded. */
    static String page(Activity orders) throws Exception {
        java.util.List<?> pages = (java.util.List<?>) Screens.field(orders, "fragments");
        android.support.v4.view.ViewPager pager = Screens.find(screen(orders), android.support.v4.view.ViewPager.class);
        View v = ((android.support.v4.app.Fragment) pages.get(pager.getCurrentItem())).getView();
        android.widget.ListView l = Screens.find(v, android.widget.ListView.class);
        Screens.until(() -> l.getAdapter() != null);
        screen(orders);
        return Screens.texts(v).toString();
    }

    /** Pays the order of the pay screen with the balance, as in OrderTest, and waits for the screen to close. */
    static void payWithBalance(Activity pay) throws Exception {
        tap(pay, R.id.ll_tx_yue);
        tap(pay, R.id.paytype_btnpay);
        if (!Screens.until(pay::isFinishing)) throw new AssertionError("not paid " + alerts() + " " + Screens.toast());
    }

    /** The store ships a paid order (in the store's own system, which this app has no screen for): state 3 at the stand-in server. */
    static void ship(String orderId) throws Exception {
        Screens.row("orders", "id", orderId).put("state", 3);
        java.util.Map<String, Object> st = new java.util.HashMap<>();
        st.put("orderId", orderId);
        st.put("orderState", 3);
        st.put("orderStateDesc", "商家已发货");
        st.put("operateDate", "2026-12-16 12:00:00");
        Screens.table("orderStates").add(0, st);
    }

    /** The row of the order list page OrderListAct shows now that holds text. */
    static View orderRow(Activity orders, String text) throws Exception {
        page(orders);
        java.util.List<?> pages = (java.util.List<?>) Screens.field(orders, "fragments");
        android.support.v4.view.ViewPager pager = Screens.find(screen(orders), android.support.v4.view.ViewPager.class);
        android.widget.ListView l = Screens.find(((android.support.v4.app.Fragment) pages.get(pager.getCurrentItem())).getView(), android.widget.ListView.class);
        for (int i = 0; i < l.getChildCount(); i++) if (Screens.texts(l.getChildAt(i)).toString().contains(text)) return l.getChildAt(i);
        throw new AssertionError("no order " + text + " in " + Screens.texts(l));
    }
}
