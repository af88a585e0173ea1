package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgOneCardDetail;
import com.app.taoxin.frg.FrgOnecardCharge;
import com.app.taoxin.frg.FrgYue;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T-J29: I top up my one-card from my balance; the balance drops and the card's log shows the top-up. */
@RunWith(RobolectricTestRunner.class)
public class OneCardTest {

    private static String balance() throws Exception {
        Activity yue = Screens.open(FrgYue.class, TitleAct.class);
        assertTrue(Clock.until(() -> Ui.text(yue, R.id.tv_yue).length() > 0));
        return Ui.text(yue, R.id.tv_yue);
    }

    @Test
    public void topUpTheOneCardFromMyBalance() throws Exception {
        Screens.login("13800000011");
        double before = Double.parseDouble(balance());

        Activity charge = Screens.open(FrgOnecardCharge.class, TitleAct.class, "title", "一卡通充值");
        assertTrue(Clock.until(() -> Ui.text(charge, R.id.tv_yue).contains(String.format("%.2f", before))));
        Ui.setText(charge, R.id.ed_jine, "7.5");
        Ui.tap(charge, R.id.ll_yue);
        Ui.tap(charge, R.id.btn_chongzhi);
        assertTrue(Clock.until(charge::isFinishing));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.format("%.2f", before - 7.5), balance());

        Activity card = Screens.open(FrgOneCardDetail.class, TitleAct.class, "title", "一卡通");
        Clock.assertShows(card, "+7.50");
        Clock.assertShows(card, "余额转入");
    }
}
