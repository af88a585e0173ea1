package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgClPayinfo;
import com.app.taoxin.frg.FrgFxJifenshangcheng;
import com.app.taoxin.frg.FrgPayCode;
import com.app.taoxin.login.LoginHelper;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** T-J27: I show my pay code, a store charges it, the app shows the bill and my balance pays it (less my VIP deduction); it earns me credits, logged. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeTest {

    /** The code the screen shows me (what the merchant's scanner reads): my newest code at the server. */
    private static String myCode() {
        String me = LoginHelper.getPref("userid");
        String code = null;
        for (Map<String, Object> c : Screens.table("qrCharges")) {
            if (code == null && me.equals(c.get("userId")) && c.get("code") != null && c.get("storeId") == null) code = (String) c.get("code"); // newest rows come first
        }
        return code;
    }

    @Test
    public void aStoreChargesMyCodeAndMyBalancePaysIt() throws Exception {
        Screens.login("13800000002"); // a VIP
        double before = Double.parseDouble(Clock.balance());

        Activity code = Screens.open(FrgPayCode.class, TitleAct.class);
        assertTrue(Screens.until(() -> myCode() != null));
        Screens.post("StubQrCharge", "msg=" + myCode() + "&storeId=s2&total=30.00");

        Intent[] i = new Intent[1];
        assertTrue("the screen polls every 1.5 s and opens the bill", Screens.until(() -> (i[0] = Screens.next()) != null));
        Intent info = i[0];
        assertEquals(FrgClPayinfo.class.getName(), info.getStringExtra("className"));
        assertTrue("the code screen closes", code.isFinishing());
        Activity bill = Screens.start(info);
        Ui.assertShows(bill, "甜心甜品");
        assertTrue(Screens.text(bill, R.id.payinfo_tv_ddjer).contains("30"));
        // paying from my balance, the VIP rate (9.5折) takes 1.50 off: 实付 is what I am charged
        assertTrue(Screens.until(() -> Screens.text(bill, R.id.payinfo_tv_vipdkou_price).equals("1.50")));
        assertEquals("28.50", Screens.text(bill, R.id.payinfo_tv_sjzfu));

        Ui.tap(bill, R.id.payinfo_tv_qding);
        assertTrue(Screens.until(bill::isFinishing));
        Intent done = Screens.next();
        assertEquals(FrgPaySuccess.class.getName(), done.getStringExtra("className"));
        Activity ok = Screens.start(done);
        Ui.assertShows(ok, "余额支付");
        assertTrue(Ui.joined(ok), Ui.joined(ok).contains("甜心甜品") && Ui.joined(ok).contains("28.50"));
        // and the VIP row shows what the VIP rate took off
        assertEquals(View.VISIBLE, Screens.view(ok, R.id.rl_vipdkou).getVisibility());
        assertEquals("¥ 1.50", Screens.text(ok, R.id.tv_vipdkou_p));
        assertEquals(String.format("%.2f", before - 28.50), Clock.balance());

        // the bill's 30 credits come on my 50 (seed), and my points log (积分收入) holds each with its row
        Activity mall = Screens.open(FrgFxJifenshangcheng.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(mall, R.id.mTextView_jifen).equals("80")));
        while (Screens.next() != null) { }
        Ui.tap(mall, R.id.lin_shouru);
        Activity log = Screens.start(Screens.next());
        Ui.assertShows(log, "当前积分 80    累计积分 80");
        Ui.assertShows(log, "+30");
        Ui.assertShows(log, "+50");
    }

    @Test
    public void closingThePayWayChoiceWithoutPickingOneStillSeesTheCharge() throws Exception {
        Screens.login("13800000003");
        Activity code = Screens.open(FrgPayCode.class, TitleAct.class);
        assertTrue(Screens.until(() -> myCode() != null));
        String first = myCode();
        // I open the pay-way choice (the screen stops watching meanwhile) and close it without picking one
        Screens.tap(code, R.id.rl_pay_type);
        Screens.tap(Screens.dialogWith(R.id.iv_close).findViewById(R.id.iv_close));
        // the screen shows a fresh code and watches it again: a store's charge of it opens the bill
        assertTrue(Screens.until(() -> !first.equals(myCode())));
        Screens.post("StubQrCharge", "msg=" + myCode() + "&storeId=s2&total=30.00");
        Clock.next(FrgClPayinfo.class);
    }

    @Test
    public void withoutMyWelfareCouponTheVipRateIsOnTheWholeBill() throws Exception {
        Screens.login("13800000002"); // a VIP
        Screens.open(FrgPayCode.class, TitleAct.class);
        assertTrue(Screens.until(() -> myCode() != null));
        Screens.post("StubQrCharge", "msg=" + myCode() + "&storeId=s2&total=30.00&unionCoupon=5.00");
        Activity bill = Clock.next(FrgClPayinfo.class);
        // the welfare coupon comes off first: the VIP rate is on 25
        assertTrue(Screens.until(() -> Screens.text(bill, R.id.payinfo_tv_vipdkou_price).equals("1.25")));
        assertEquals("23.75", Screens.text(bill, R.id.payinfo_tv_sjzfu));
        // I keep my coupon: the VIP rate is on the whole 30
        Screens.tap(bill, R.id.payinfo_cbox_flthquan);
        assertTrue(Screens.until(() -> Screens.text(bill, R.id.payinfo_tv_vipdkou_price).equals("1.50")));
        assertEquals("28.50", Screens.text(bill, R.id.payinfo_tv_sjzfu));
        // I look at WeChat, then come back to my balance: still on the whole 30
        Ui.tap(bill, R.id.payinfo_ll_weixin);
        assertEquals("", Screens.text(bill, R.id.payinfo_tv_vipdkou_price));
        Ui.tap(bill, R.id.payinfo_ll_tx_yue);
        assertTrue(Screens.until(() -> Screens.text(bill, R.id.payinfo_tv_vipdkou_price).length() > 0));
        assertEquals("1.50", Screens.text(bill, R.id.payinfo_tv_vipdkou_price));
        assertEquals("28.50", Screens.text(bill, R.id.payinfo_tv_sjzfu));
    }
}
