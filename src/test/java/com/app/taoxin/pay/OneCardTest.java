/*
 * Tops up the logged-in user's one-card on FrgOnecardCharge in two ways. From the balance,
 * Clock.balance readings taken before and after must differ by the amount, and FrgOneCardDetail
 * must show the log row. Through a bank row, the charge hands off to FrgPayWebview, whose page
 * handler is then called with a not-paid status. Each test logs in as a different user first.
 */
package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgOneCardDetail;
import com.app.taoxin.frg.FrgOnecardCharge;
import com.app.taoxin.frg.FrgPayWebview;
import com.app.taoxin.jsbridge.BridgeWebView;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T-J29: I top up my one-card from my balance (the balance drops, the card's log shows it), or through the bank's pay page (stand-in: not paid). */
@RunWith(RobolectricTestRunner.class)
public class OneCardTest {

    @Test
    public void topUpTheOneCardFromMyBalance() throws Exception {
        Screens.login("13800000011");
        double before = Double.parseDouble(Clock.balance());

        Activity charge = Screens.open(FrgOnecardCharge.class, TitleAct.class, "title", "一卡通充值");
        // the balance and the bank list have come (tapping 余额 clears the list's choice)
        assertTrue(Screens.until(() -> Screens.text(charge, R.id.tv_yue).contains(String.format("%.2f", before))
                && ((AdapterView<?>) Screens.view(charge, R.id.mgv_bank)).getAdapter() != null));
        Screens.type(charge, R.id.ed_jine, "7.5");
        Ui.tap(charge, R.id.ll_yue);
        Ui.tap(charge, R.id.btn_chongzhi);
        assertTrue(Screens.until(charge::isFinishing));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // Formatting with %.2f rounds to two places to match the wallet text; for example, a
        // balance of 100.00 gives 92.50.
        assertEquals(String.format("%.2f", before - 7.5), Clock.balance());

        Activity card = Screens.open(FrgOneCardDetail.class, TitleAct.class, "title", "一卡通");
        Ui.assertShows(card, "+7.50");
        Ui.assertShows(card, "余额转入");
    }

    @Test
    public void theBankPayPageAnswersNotPaidAndTheCardStays() throws Exception {
        Screens.login("13800000012");
        Activity charge = Screens.open(FrgOnecardCharge.class, TitleAct.class, "title", "一卡通充值");
        AdapterView<?> banks = (AdapterView<?>) Screens.view(charge, R.id.mgv_bank);
        // The test waits until the bank list holds exactly two rows, so position 1 below is the
        // second bank.
        assertTrue(Screens.until(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2));
        Screens.type(charge, R.id.ed_jine, "50");
        banks.performItemClick(null, 1, 1); // 招商银行, paid on its web page
        Ui.tap(charge, R.id.btn_chongzhi);
        Intent i = Screens.next();
        assertEquals(FrgPayWebview.class.getName(), i.getStringExtra("className"));
        Activity web = Screens.start(i);
        BridgeWebView page = (BridgeWebView) Screens.view(web, R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The loaded URL must carry the user id, the amount and the bank code that the charge
        // screen sent.
        assertTrue(url, url.contains("/cmb/pay?userId=u12&amount=50&code=CMB"));

        // Resetting here means the toast check below sees only what the page handler produces.
        ShadowToast.reset();
        page.callHandler("initCmbSignNetPay", "{\"pay_status\":\"1\"}"); // what the page reports: not paid
        assertTrue(Screens.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(charge.isFinishing());
        // The not-paid report leaves the charge screen open and the users row's card value at
        // 60.00.
        assertEquals("60.00", Screens.row("users", "id", "u12").get("card"));
    }
}
