/*
 * Checks that a cash coupon chosen on the pay screen lowers what the balance pays and then leaves
 * the coupon list. The test writes a coupon row straight into the server's userCoupons table,
 * places an order for g4, follows the coupon picker the pay screen starts, and compares the user's
 * money before and after paying.
 */
package com.daltetia.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.taoxin.Screens;
import com.daltetia.shoppingcar.act.MyCashCouponAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** S10 my cash coupons: picked on the pay screen, the coupon takes its value off what the balance pays, and is then used up. */
@RunWith(RobolectricTestRunner.class)
public class CashCouponTest {

    @Test
    public void aCashCouponPickedOnThePayScreenLowersWhatTheBalancePays() throws Exception {
        Screens.login("13800000001");
        Map<String, Object> mine = new HashMap<>(); // a 5 yuan coupon of 甜心甜品 (cp2) in my coupons
        mine.put("id", "ucpcart");
        mine.put("userId", "u1");
        mine.put("couponId", "cp2");
        mine.put("state", 0);
        mine.put("source", 1);
        mine.put("time", "2026-12-01 10:00:00");
        // add(0, …) puts the coupon first in the table.
        Screens.table("userCoupons").add(0, mine);
        // The balance is read before ordering, so the charge can be computed as a difference.
        String before = String.valueOf(Screens.row("users", "id", "u1").get("money"));

        Activity pay = Cart.submit(Cart.confirmOrder("g4", 1, "-")); // 18.00 + 3.00 delivery
        Cart.tap(pay, R.id.paytype_relayoutxianjinquan); // 现金券
        Intent ask = Screens.next();
        assertEquals(MyCashCouponAct.class.getName(), ask.getComponent().getClassName());
        Activity coupons = Screens.start(ask);
        assertTrue(Cart.shows(coupons, "5元"));
        Cart.tap(Cart.row(coupons, "5元").findViewById(R.id.itemcashcoupon_moveview));
        // Picking a coupon closes the list and sends its value back, shown as 5 on the pay screen.
        assertTrue(coupons.isFinishing());
        assertEquals("5", ((TextView) pay.findViewById(R.id.paytype_tvxianjinquan)).getText().toString());

        Cart.payWithBalance(pay);
        // 21.00 owed less the 5 coupon: 16 comes off the balance, compared as doubles within
        // 0.001.
        assertEquals(Double.parseDouble(before) - 16, Double.parseDouble(String.valueOf(Screens.row("users", "id", "u1").get("money"))), 0.001);
        Activity again = Screens.start(new Intent(pay, MyCashCouponAct.class));
        // Waiting for the list's adapter keeps the check below from passing on a list that has not
        // loaded yet.
        assertTrue(Screens.until(() -> Screens.find(Cart.screen(again), android.widget.ListView.class).getAdapter() != null));
        assertFalse(Screens.texts(Cart.screen(again)).contains("5元")); // used up
    }
}
