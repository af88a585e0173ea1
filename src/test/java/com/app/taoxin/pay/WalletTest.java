/*
 * Drives the wallet screens under Robolectric: each test logs in a seeded account, opens fragments
 * in their host activity, taps and types through the Screens and Ui helpers, and compares the
 * balance text before and after. The wallet helper is the one way the balance is read, so every
 * reading comes after the screen has loaded. The recharge test expects the balance unchanged after
 * paying. The withdrawal test first expects an amount above the balance to be refused, then a
 * smaller one to lower the balance by exactly that amount and to appear in the bill.
 */
package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgClChongzhi;
import com.app.taoxin.frg.FrgQuerentixian;
import com.app.taoxin.frg.FrgRollOut;
import com.app.taoxin.frg.FrgYue;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U-J22/T-J28/T-J31: the wallet's balance and bill; a recharge through the Alipay stand-in leaves it; a withdrawal waits and takes it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Opens the balance screen and waits until its balance text is non-empty, so callers compare a
     * loaded value and not the blank text the view starts with.
     */
    private static Activity wallet() throws Exception {
        Activity yue = Screens.open(FrgYue.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(yue, R.id.tv_yue).length() > 0));
        return yue;
    }

    @Test
    public void rechargeThroughAlipayStandInLeavesTheBalance() throws Exception {
        Screens.login("13800000001");
        Activity yue = wallet();
        String before = Screens.text(yue, R.id.tv_yue);
        Ui.tap(yue, R.id.clktv_chongzhi);
        // The recharge screen that the tap on the recharge entry started.
        Activity cz = Clock.next(FrgClChongzhi.class);
        Ui.assertShows(cz, "桃心年卡");
        // A grid view creates its item views only when laid out, so the layout pass must come
        // before getChildAt(0) or the first amount would not exist yet.
        Ui.layout(cz);
        ViewGroup amounts = (ViewGroup) Screens.view(cz, R.id.chongzhi_mgridv_czhi);
        assertTrue(amounts.getChildAt(0).performClick());
        Screens.idle(300);
        Ui.tap(cz, R.id.chongzhi_btn_confrim);
        Screens.idle(1500);
        // A fresh wallet screen is opened so the balance is reloaded; paying a recharge is
        // expected to leave it as it was.
        assertEquals(before, Screens.text(wallet(), R.id.tv_yue));
    }

    @Test
    public void withdrawalWaitsAndLowersTheBalance() throws Exception {
        Screens.login("13800000011");
        String before = Screens.text(wallet(), R.id.tv_yue);
        Activity out = Screens.open(FrgRollOut.class, TitleAct.class, "title", "提现");
        Ui.tap(out, R.id.ll_gongshang);
        Screens.type(out, R.id.et_account, "6222000011112222");
        Screens.type(out, R.id.et_name, "券友");
        // 1000 is meant to exceed this account's balance, so confirming must not reach the waiting
        // state.
        Screens.type(out, R.id.et_jine, "1000");
        Ui.tap(out, R.id.btn_roll_out);
        Activity confirm = Clock.next(FrgQuerentixian.class);
        Ui.tap(confirm, R.id.btn_queren);
        Screens.idle(800);
        // A refused withdrawal leaves the waiting panel hidden; a wait of 800 ms gives the request
        // time to answer first.
        assertEquals("more than the balance is refused", View.GONE, Screens.view(confirm, R.id.rl_wait).getVisibility());

        // The same withdrawal form is reused, with only the amount changed, so the bank and name
        // choices from the first attempt still apply.
        Screens.type(out, R.id.et_jine, "20");
        Ui.tap(out, R.id.btn_roll_out);
        Activity ok = Clock.next(FrgQuerentixian.class);
        Ui.tap(ok, R.id.btn_queren);
        assertTrue(Screens.until(() -> Screens.view(ok, R.id.rl_wait).getVisibility() == View.VISIBLE));
        Activity w = wallet();
        // The expected text is the earlier balance minus 20 in two decimals, e.g. 109.00 becomes
        // 89.00.
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 20), Screens.text(w, R.id.tv_yue));
        // The bill rows may load after the balance, so both the signed amount and the withdrawal
        // label are polled until present.
        assertTrue("the bill shows the withdrawal", Screens.until(() -> Clock.tallTexts(w).contains("-20.00") && Clock.tallTexts(w).contains("提现")));
    }

    /** Picking a membership card and then a recharge amount leaves only the amount shown as chosen (the recharge is what is paid). */
    @Test
    public void aRechargeAmountUnselectsTheMembershipCard() throws Exception {
        // Opens the recharge screen directly, without going through the wallet, since only the
        // selection state is checked here.
        Screens.login("13800000001");
        Activity cz = Screens.open(FrgClChongzhi.class, TitleAct.class);
        Ui.assertShows(cz, "桃心年卡");
        Ui.layout(cz);
        ViewGroup cards = (ViewGroup) Screens.view(cz, R.id.chongzhi_mygridv_qyka);
        assertTrue(cards.getChildAt(0).performClick());
        Screens.idle(300);
        ViewGroup amounts = (ViewGroup) Screens.view(cz, R.id.chongzhi_mgridv_czhi);
        assertTrue(amounts.getChildAt(0).performClick());
        Screens.idle(300);
        // Lays out again so the card grid's item views reflect the selection change before the
        // title colour is read.
        Ui.layout(cz);
        TextView card = cards.getChildAt(0).findViewById(R.id.titleText_2);
        // After an amount is chosen, the first card's title is expected back in the shouye_red
        // colour.
        assertEquals(cz.getResources().getColor(R.color.shouye_red), card.getCurrentTextColor());
    }
}
