package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgMyToStorePay;
import com.app.taoxin.frg.FrgMycardbag;
import com.app.taoxin.frg.FrgToStorePay;
import com.app.taoxin.frg.FrgToStorePayAct;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U-J7/T-J32: I pay a store's bill (its 9折 applied) from my balance, a VIP less 5%; the bill shows in my pay-at-store orders, where I ask for a refund. */
@RunWith(RobolectricTestRunner.class)
public class StorePayTest {

    @Test
    public void payAStoreBillFromMyBalance() throws Exception {
        Screens.login("13800000002"); // a VIP
        double before = Double.parseDouble(Clock.balance());

        Activity bill = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "老街火锅", "mid", "s1", "directToStorePaySum", 0);
        Screens.type(bill, R.id.et_money, "60");
        // the bill is 54 after the store's 9折 (I hold no share red packet)
        assertTrue(Screens.until(() -> !Screens.text(bill, R.id.btn_submit).endsWith("0.00")));
        double owed = 54;
        assertEquals("确认支付   ￥" + String.format("%.2f", owed), Screens.text(bill, R.id.btn_submit));
        Ui.tap(bill, R.id.btn_submit);
        Activity pay = Clock.next(FrgToStorePayAct.class);
        Ui.assertShows(pay, String.format("%.2f", owed));
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.paytype_tv_vip).length() > 0 && Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        Ui.tap(pay, R.id.ll_tx_yue);
        // from my balance the VIP rate takes 5% off, and what the screen then shows is what I am charged
        assertEquals(String.format("%.2f", owed * 0.05), Screens.text(pay, R.id.paytype_tv_btie));
        String paid = String.format("%.2f", owed - Double.parseDouble(Screens.text(pay, R.id.paytype_tv_btie)));
        assertEquals(paid, Screens.text(pay, R.id.paytype_tvyuan));
        Ui.tap(pay, R.id.paytype_btnpay);
        Activity p = pay;
        assertTrue(Screens.until(p::isFinishing));
        Clock.next(FrgPaySuccess.class);
        assertEquals(String.format("%.2f", before - Double.parseDouble(paid)), Clock.balance());

        Activity mine = Screens.open(FrgMyToStorePay.class, TitleAct.class, "title", "我的到店付");
        assertTrue(Ui.joined(mine), Screens.until(() -> Ui.joined(mine).contains("老街火锅") && Ui.joined(mine).contains(paid)));

        // and ask for a refund: not more than I paid, then what I paid; the order then shows the refund under way
        assertTrue(Ui.list(mine).findViewById(R.id.txt_refund).performClick());
        Screens.idle(300);
        Dialog refund = ShadowDialog.getLatestDialog();
        assertTrue(refund.isShowing());
        ((EditText) refund.findViewById(R.id.amountInput)).setText(String.format("%.2f", Double.parseDouble(paid) + 0.01));
        ShadowToast.reset();
        refund.findViewById(R.id.confirmButton).performClick();
        Screens.idle(300);
        assertEquals("退款金额不能超过实付金额", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isShowing());
        ((EditText) refund.findViewById(R.id.amountInput)).setText(paid);
        refund.findViewById(R.id.confirmButton).performClick();
        assertTrue(Screens.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(refund.isShowing());
        Ui.assertShows(mine, "退款中");
    }

    @Test
    public void myCouponComesOffWhatIPayAndWhatTheOrderRecords() throws Exception {
        Screens.login("13800000012");
        double before = Double.parseDouble(Clock.balance());

        Activity bill = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "甜心甜品", "mid", "s2", "directToStorePaySum", 0);
        Screens.type(bill, R.id.et_money, "58.5");
        // the screen takes my first coupon for this store (my 18元 one) off the bill (I hold no share red packet)
        assertTrue(Screens.until(() -> Screens.view(bill, R.id.rl_dianpu_youhui).getVisibility() == View.VISIBLE && !Screens.text(bill, R.id.btn_submit).endsWith("0.00")));
        double coupon = Double.parseDouble(Screens.text(bill, R.id.tv_name_one).replaceAll(".*?([0-9.]+)元$", "$1"));
        String owed = String.format("%.2f", 58.5 - coupon);
        assertEquals("确认支付   ￥" + owed, Screens.text(bill, R.id.btn_submit));
        Ui.tap(bill, R.id.btn_submit);

        // paying from my balance, the pay screen shows what I pay (no VIP deduction for an ordinary user)
        Activity pay = Clock.next(FrgToStorePayAct.class);
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.paytype_tv_vip).length() > 0 && Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        Ui.tap(pay, R.id.ll_tx_yue);
        assertEquals(owed, Screens.text(pay, R.id.paytype_tvyuan));
        assertEquals("0.00", Screens.text(pay, R.id.paytype_tv_btie));
        Ui.tap(pay, R.id.paytype_btnpay);
        assertTrue(Screens.until(pay::isFinishing));
        // the pay-success screen shows my coupon in its 满减抵扣 row
        Activity ok = Clock.next(FrgPaySuccess.class);
        assertTrue(Screens.until(() -> Screens.view(ok, R.id.rl_mjdkou).getVisibility() == View.VISIBLE
                && Screens.text(ok, R.id.tv_mjdkou_name).equals("¥ " + String.format("%.2f", coupon))));
        assertEquals(String.format("%.2f", before - Double.parseDouble(owed)), Clock.balance());

        // my pay-at-store orders show what I paid
        Activity mine = Screens.open(FrgMyToStorePay.class, TitleAct.class, "title", "我的到店付");
        assertTrue(Ui.joined(mine), Screens.until(() -> Ui.joined(mine).contains("甜心甜品") && ("|" + Ui.joined(mine) + "|").contains("|" + owed + "|")));
    }

    @Test
    public void iPickMyBalanceBeforeMyVipRateHasCome() throws Exception {
        Screens.login("13800000002"); // a VIP
        Activity bill = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "老街火锅", "mid", "s1", "directToStorePaySum", 0);
        Screens.type(bill, R.id.et_money, "60");
        assertTrue(Screens.until(() -> !Screens.text(bill, R.id.btn_submit).endsWith("0.00")));
        Ui.tap(bill, R.id.btn_submit);
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(FrgToStorePayAct.class.getName(), i[0].getStringExtra("className"));
        // the pay screen opens and I tap my balance at once, before the VIP reply is in: a slow server answers nothing meanwhile
        Activity pay;
        synchronized (Screens.db()) {
            pay = Screens.start(i[0]);
            assertTrue(Screens.view(pay, R.id.ll_tx_yue).performClick());
            assertEquals("54.00", Screens.text(pay, R.id.paytype_tvyuan));
        }
        // the replies come and I tap it again: the VIP rate comes off
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.paytype_tv_vip).length() > 0 && Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        Ui.tap(pay, R.id.ll_tx_yue);
        assertEquals("2.70", Screens.text(pay, R.id.paytype_tv_btie));
        assertEquals("51.30", Screens.text(pay, R.id.paytype_tvyuan));
    }

    @Test
    public void myMemberCardOfTheStoreIsOfferedAndPaysTheBill() throws Exception {
        Screens.login("13800000001"); // holds a 30.00 member card of 老街火锅
        Activity bill = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "老街火锅", "mid", "s1", "directToStorePaySum", 0);
        Screens.type(bill, R.id.et_money, "20");
        assertTrue(Screens.until(() -> !Screens.text(bill, R.id.btn_submit).endsWith("0.00")));
        double owed = Double.parseDouble(Screens.text(bill, R.id.btn_submit).replaceAll(".*￥", ""));
        Ui.tap(bill, R.id.btn_submit);
        Activity pay = Clock.next(FrgToStorePayAct.class);
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.tv_huiyuanka_name).length() > 0 && Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        assertEquals("the member card row shows", View.VISIBLE, Screens.view(pay, R.id.ll_huiyuanka).getVisibility());
        Ui.tap(pay, R.id.ll_huiyuanka);
        Ui.tap(pay, R.id.paytype_btnpay);
        assertTrue(Screens.until(pay::isFinishing));
        assertEquals(String.format("%.2f", 30 - owed), Screens.row("storeCards", "id", "sc-card-1").get("amount"));
    }

    @Test
    public void myShareRedPacketComesOffOneBillOnly() throws Exception {
        Screens.login("13800000001"); // holds a share red packet
        Activity bill = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "老街火锅", "mid", "s1", "directToStorePaySum", 0);
        Screens.type(bill, R.id.et_money, "100");
        assertTrue(Screens.until(() -> "-￥5.0".equals(Screens.text(bill, R.id.tv_red_packet_amount)) && !Screens.text(bill, R.id.btn_submit).endsWith("0.00")));
        Ui.tap(bill, R.id.btn_submit);
        Activity pay = Clock.next(FrgToStorePayAct.class);
        assertTrue(Screens.until(() -> Screens.text(pay, R.id.paytype_tv_vip).length() > 0 && Screens.text(pay, R.id.tv_txyue_name).length() > 0));
        Ui.tap(pay, R.id.ll_tx_yue);
        Ui.tap(pay, R.id.paytype_btnpay);
        assertTrue(Screens.until(pay::isFinishing));
        Clock.next(FrgPaySuccess.class);

        // paying spent it: my card bag shows none, and the next bill takes none off
        Activity bag = Screens.open(FrgMycardbag.class, TitleAct.class, "title", "我的卡包");
        assertTrue(Screens.until(() -> "0.00元".equals(Screens.text(bag, R.id.tv_red_packet_amount))));
        Activity next = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "甜心甜品", "mid", "s2", "directToStorePaySum", 0);
        Screens.type(next, R.id.et_money, "58.5");
        assertTrue(Screens.until(() -> !Screens.text(next, R.id.btn_submit).endsWith("0.00")));
        Screens.idle(500);
        assertEquals("", Screens.text(next, R.id.tv_red_packet_amount));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("the bill opens without an error alert", d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()); // 加载中... is no error
    }

    @Test
    public void aNonDiscountablePartIsChargedOnceBesideMyCoupon() throws Exception {
        Screens.login("13800000001"); // holds a coupon for this store
        Activity bill = Screens.open(FrgToStorePay.class, TitleAct.class, "title", "甜心甜品", "mid", "s2", "directToStorePaySum", 0);
        Screens.type(bill, R.id.et_money, "58.5");
        assertTrue(Screens.until(() -> Screens.view(bill, R.id.rl_dianpu_youhui).getVisibility() == View.VISIBLE && !Screens.text(bill, R.id.btn_submit).endsWith("0.00")));
        String owed = Screens.text(bill, R.id.btn_submit);
        // 10 of the 58.5 takes no discount (the store gives none): my coupon still comes off, and the 10 is charged once
        Screens.type(bill, R.id.et_vip_money, "10");
        assertTrue(Screens.until(() -> Screens.view(bill, R.id.btn_submit).isEnabled()));
        assertEquals(owed, Screens.text(bill, R.id.btn_submit));
        Ui.tap(bill, R.id.btn_submit);
        Ui.assertShows(Clock.next(FrgToStorePayAct.class), owed.replaceAll(".*￥", ""));
    }
}
