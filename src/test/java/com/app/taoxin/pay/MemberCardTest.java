/*
 * Drives user 1's member card of one store through its screens: myCardOfLaojie logs in, opens the
 * card list and taps a row's detail button to reach FrgVipcard, and each test goes on from there
 * to FrgVipCardCharge. One test pays 20 from the one-card; the other switches to Alipay after
 * picking the one-card and checks that an unpaid card order appears.
 */
package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgHuiyuancard;
import com.app.taoxin.frg.FrgVipCardCharge;
import com.app.taoxin.frg.FrgVipcard;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** U-J8: my member card of 老街火锅 (30.00): I recharge 20 from my one-card; the card shows 50.00 and a charge row. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    /** User 1's member card of 老街火锅, opened from the card list as Navigator opens it (message type 7). */
    private static Activity myCardOfLaojie() throws Exception {
        Screens.login("13800000001");
        Activity cards = Screens.open(FrgHuiyuancard.class, TitleAct.class, "title", "会员卡");
        Ui.assertShows(cards, "老街火锅");
        Ui.layout(cards);
        // Laying out first gives the list rows their views, so findViewById can reach the detail
        // button, and Clock.next then checks which screen the click asked for.
        assertTrue(Ui.list(cards).findViewById(R.id.detailButton_2).performClick());
        return Clock.next(FrgVipcard.class);
    }

    @Test
    public void rechargeMyMemberCardFromMyOneCard() throws Exception {
        Activity card = myCardOfLaojie();
        assertTrue(Screens.until(() -> Screens.text(card, R.id.tv_yue).equals("30.00")));

        Ui.tap(card, R.id.hlj_btn_chongzhi);
        Activity charge = Clock.next(FrgVipCardCharge.class);
        Screens.type(charge, R.id.ed_jine, "20");
        Ui.tap(charge, R.id.ll_yikatong);
        Ui.tap(charge, R.id.btn_chongzhi);
        assertTrue(Screens.until(charge::isFinishing));

        assertTrue(Screens.until(() -> Screens.text(card, R.id.tv_yue).equals("50.00")));
        // Splitting the joined texts on | means the match must be a whole text, so +20.00 inside a
        // longer string does not count.
        assertTrue("the charge log shows the recharge", Screens.until(() -> java.util.Arrays.asList(Ui.joined(card).split("\\|")).contains("+20.00")));
        Map<String, Object> me = Screens.row("users", "id", "u1");
        assertEquals("30.00", me.get("card"));
    }

    @Test
    public void choosingAlipayAfterMyOneCardLeavesMyOneCardUntouched() throws Exception {
        Activity card = myCardOfLaojie();
        assertTrue(Screens.until(() -> Screens.text(card, R.id.tv_yue).length() > 0));
        // The snapshots are taken after the balance has loaded, so the later checks compare
        // against the state just before this recharge.
        Object oneCard = Screens.row("users", "id", "u1").get("card");
        int orders = Screens.table("orders").size();

        Ui.tap(card, R.id.hlj_btn_chongzhi);
        Activity charge = Clock.next(FrgVipCardCharge.class);
        Screens.type(charge, R.id.ed_jine, "20");
        Ui.tap(charge, R.id.ll_yikatong);
        // I change my mind: Alipay instead, which clears the one-card on screen
        Ui.tap(charge, R.id.ll_zhifubao);
        Ui.tap(charge, R.id.btn_chongzhi);

        assertTrue(Screens.until(() -> Screens.table("orders").size() > orders));
        // Takes the first row as the new order, relying on the orders table listing its newest
        // rows first.
        Map<String, Object> order = Screens.table("orders").get(0);
        assertEquals("card", order.get("kind"));
        assertEquals("the recharge waits for Alipay", null, order.get("paidBy"));
        assertEquals("my one-card is not charged", oneCard, Screens.row("users", "id", "u1").get("card"));
    }
}
