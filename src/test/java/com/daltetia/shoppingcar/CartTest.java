/*
 * Drives the cart tab end to end through the Cart and Screens helpers. Each test logs in as a seed
 * user, puts goods in the cart from goods pages, opens the cart screen and checks rows by their
 * texts. Changes such as a new count or a delete are checked by finishing the cart and opening it
 * again, so what shows comes from the server and not from the screen's own state. The tall
 * qualifier gives list rows room to be laid out, which the row lookups rely on.
 */
package com.daltetia.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** S1 the cart tab: goods added on goods pages show by store, with the spec chosen there; change a count, delete, and the checkout rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest {

    @Test
    public void addedGoodsShowAndCountAndDeleteReachTheServer() throws Exception {
        Screens.login("13800000003");
        // g2 and g4 belong to different stores, as the two store names checked below show, so the
        // cart groups them under two headers.
        Cart.addToCart("g2", 1);
        Cart.addToCart("g4", 2);
        Activity c = Cart.openCart();
        assertTrue(Cart.shows(c, "老街火锅"));
        assertTrue(Cart.shows(c, "甜心甜品"));
        // The count field holds the quantity added, 2 for g4.
        assertEquals("2", ((TextView) Cart.row(c, "芒果班戟").findViewById(R.id.itemstoreinfo_edtnum)).getText().toString());

        // One tap on + takes 毛肚 from 1 to 2; the wait comes before edit mode is entered.
        Cart.tap(Cart.row(c, "毛肚").findViewById(R.id.itemstoreinfo_btnjia));
        Screens.idle(1500);
        Cart.tap(Screens.view(Cart.screen(c), R.id.head_a).findViewById(R.id.mTextView_right)); // 编辑
        ((CheckBox) Cart.row(c, "芒果班戟").findViewById(R.id.itemstoreinfo_checkbox)).setChecked(true);
        Cart.tap(c, R.id.mButton_del);
        Screens.idle(1000);
        c.finish();

        // Reopening shows what the server kept: 毛肚 at 2 and 芒果班戟 gone.
        Activity again = Cart.openCart();
        assertTrue(Cart.shows(again, "毛肚"));
        assertEquals("2", ((TextView) Cart.row(again, "毛肚").findViewById(R.id.itemstoreinfo_edtnum)).getText().toString());
        assertFalse(Screens.texts(Cart.screen(again)).contains("芒果班戟"));
    }

    @Test
    public void aCountTappedWhileTheLastOneIsOnItsWayReachesTheServer() throws Exception {
        Screens.login("13800000001");
        Cart.addToCart("g4", 1);
        Activity c = Cart.openCart();
        View plus = Cart.row(c, "芒果班戟").findViewById(R.id.itemstoreinfo_btnjia);
        // performClick returns true only when a click listener ran, so the assert checks that the
        // second + is still taken while the first change is pending.
        synchronized (Screens.db()) { // a slow server: the count 2 is on its way when I tap + again
            Cart.tap(plus);
            Screens.idle(200);
            assertTrue(plus.performClick());
        }
        // 100 rounds of 20 ms, about 2 s, run the main looper between real sleeps, so replies from
        // background threads are delivered while time passes.
        for (int i = 0; i < 100; i++) { // the reply to 2 comes in before the wait for 3 is over
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.idle(1500);
        c.finish();
        // A fresh cart must show 3: 1 added plus two taps.
        assertEquals("3", ((TextView) Cart.row(Cart.openCart(), "芒果班戟").findViewById(R.id.itemstoreinfo_edtnum)).getText().toString());
    }

    @Test
    public void theSpecChosenOnTheGoodsPageShowsOnItsCartRow() throws Exception {
        Screens.login("13800000001");
        Activity g = Screens.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g1");
        assertTrue(Cart.shows(g, "选择  口味"));
        // The fragment's add button opens the spec sheet, found next by its list id.
        Cart.tap(((FrgGoodsDetail) ((MActivityActionbar) g).getFragment()).btn_add);
        Dialog d = Screens.dialogWith(com.app.taoxin.R.id.lv_goods_spec);
        View sheet = d.getWindow().getDecorView();
        // The sheet is measured at 480 px wide and at most 1600 px tall, then laid out, so its
        // spec options have a size before they are searched and tapped.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 480, sheet.getMeasuredHeight());
        // Only a text equal to 微辣 is tapped; contentEquals compares the CharSequence as it is.
        for (TextView t : Screens.findAll(sheet, TextView.class, new ArrayList<>())) if ("微辣".contentEquals(t.getText())) Cart.tap(t);
        // Clearing old toasts makes the success toast checked below come from this add.
        ShadowToast.reset();
        Cart.tap(d.findViewById(com.app.taoxin.R.id.btn_queding));
        assertTrue(Screens.toast(), Screens.until(() -> "添加购物车成功".equals(Screens.toast())));
        g.finish();
        Activity c = Cart.openCart();
        assertEquals("微辣", ((TextView) Cart.row(c, "招牌双人火锅套餐").findViewById(R.id.mTextView_guige2)).getText().toString());
    }

    @Test
    public void checkoutNeedsASelectionFromOneStore() throws Exception {
        Screens.login("13800000002");
        Cart.addToCart("g2", 1);
        Cart.addToCart("g4", 1);
        Activity c = Cart.openCart();
        // Emptying Screens.next first means the final assertNull sees only what the checkout taps
        // started.
        while (Screens.next() != null) { }
        Cart.tap(c, R.id.shoppingcar_btnjiesuan);
        // With nothing selected, checkout only toasts.
        assertEquals("请选择商品", Screens.toast());
        // Select-all picks rows of both stores.
        Cart.tap(c, R.id.shoppingcar_checkboxall);
        Cart.tap(c, R.id.shoppingcar_btnjiesuan);
        assertTrue(Screens.dialogWith(R.id.tv_queding).isShowing()); // goods of two stores can't be paid together
        assertNull(Screens.next());
    }
}
