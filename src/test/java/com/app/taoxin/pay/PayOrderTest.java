package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgClPaytype;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.app.taoxin.item.ItemCouponShiwuLayout;
import com.app.taoxin.wxapi.WXPayEntryActivity;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** T-J26/U-J19: a goods coupon's price paid on FrgClPaytype (which opens without an error): Alipay or WeChat (stand-ins, not paid) leave it unpaid; the balance pays it. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /** Taps "use" on my goods coupon (实物 tab): the pay screen the app asks for. */
    private static Intent payIntent() throws Exception {
        Activity mine = Screens.open(FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券", "type", 3);
        assertTrue(Ui.shows(mine, "芒果班戟兑换券"));
        ItemCouponShiwuLayout row = Screens.find(Ui.list(mine), ItemCouponShiwuLayout.class);
        assertTrue(row.findViewById(R.id.status).performClick());
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(FrgClPaytype.class.getName(), i[0].getStringExtra("className"));
        return i[0];
    }

    /** Opens the pay screen of my goods coupon and lets its replies come. */
    private static Activity payScreen() throws Exception {
        Activity pay = Screens.start(payIntent());
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        // its cash-coupon list (the last reply it asks for) has come, and no error alert
        FrgClPaytype f = (FrgClPaytype) ((NoTitleAct) pay).getFragment();
        for (int n = 0; n < 60 && Screens.field(f, "couponBuilder") == null; n++) Screens.idle(200);
        Screens.idle(300);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("the pay screen opens without an error alert", d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()); // 加载中... is no error
        return pay;
    }

    @Test
    public void alipayLeavesItUnpaidAndTheBalancePaysIt() throws Exception {
        Screens.login("13800000012");
        String before = Clock.balance();

        Activity pay = payScreen();
        Ui.tap(pay, R.id.ll_zhifubao);
        Ui.tap(pay, R.id.paytype_btnpay);
        Screens.idle(1500);
        assertFalse("the not-paid path stays on the pay screen", pay.isFinishing());
        assertNull(Screens.next());
        assertEquals(before, Clock.balance());

        pay = payScreen();
        Ui.tap(pay, R.id.ll_tx_yue);
        Ui.tap(pay, R.id.paytype_btnpay);
        Activity p = pay;
        assertTrue(Screens.until(p::isFinishing));
        Intent done = Screens.next();
        assertEquals(FrgPaySuccess.class.getName(), done.getStringExtra("className"));
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 9.90), Clock.balance());

        Activity mine = Screens.open(FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券", "type", 3);
        assertTrue(Ui.shows(mine, "芒果班戟兑换券"));
        View status = Screens.find(Ui.list(mine), ItemCouponShiwuLayout.class).findViewById(R.id.status);
        assertEquals("paid, it waits to be taken at the store (GoodsCouponQrTest)", "待领取", ((android.widget.TextView) status).getText().toString());
    }

    @Test
    public void itOffersNoBankRowThatTheBalanceWouldPay() throws Exception {
        Screens.login("13800000012");
        Activity pay = payScreen();
        // this screen sends a picked row's code to the server, where 3 and 4 are my balance and my member card: the
        // two bank rows (codes 3 and 4) would pay from those, so they are not offered
        assertEquals(View.GONE, Screens.view(pay, R.id.ll_zh).getVisibility());
        assertEquals(View.GONE, Screens.view(pay, R.id.ll_jh).getVisibility());
    }

    @Test
    public void aMemberCardRowThatTookNoTapPaysNothingFromTheCard() throws Exception {
        Screens.login("13800000012");
        Intent i = payIntent();
        // I tap the member card before its reply is in (no balance yet: the row refuses the tap); a slow server answers nothing meanwhile
        Activity pay;
        synchronized (Screens.db()) {
            pay = Screens.start(i);
            assertTrue(Screens.view(pay, R.id.ll_huiyuanka).performClick());
        }
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        Ui.tap(pay, R.id.paytype_btnpay);
        assertEquals("no pay way is chosen", "请选择支付方式", Screens.toast());
        assertEquals(0.0, Double.parseDouble(String.valueOf(Screens.row("userCoupons", "id", "ucp12").get("state"))), 0);
    }

    @Test
    public void weChatStandInAnswersNotPaid() throws Exception {
        Screens.login("13800000001");
        String before = Clock.balance();
        Activity pay = payScreen();
        Ui.tap(pay, R.id.ll_weixin);
        Ui.tap(pay, R.id.paytype_btnpay);
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(WXPayEntryActivity.class.getName(), i[0].getComponent().getClassName());
        ShadowToast.reset();
        Activity wx = Screens.start(i[0]);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertFalse("the not-paid path stays on the pay screen", pay.isFinishing());
        assertNull(Screens.next());
        assertEquals(0.0, Double.parseDouble(String.valueOf(Screens.row("userCoupons", "id", "ucp1").get("state"))), 0);
        assertEquals(before, Clock.balance());
    }
}
