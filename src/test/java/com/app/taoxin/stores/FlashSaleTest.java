/*
 * Checks the flash-sale screens against the test server: the session screen must show a running
 * session (抢购中) with its goods, and the session page must show the countdown to the session's end
 * (距离本场结束) with the same goods.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgFxQiangGou;
import com.app.taoxin.frg.FrgQiangGouNew;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J22 flash sale: the sessions, the running one's countdown and its goods (FrgFxQiangGou from ItemClickRouter, FrgQiangGouNew from RushBuyHolder). */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @Test
    public void runningSessionShowsItsGoods() throws Exception {
        // Sends Robolectric's log output to standard out, so the app's logging shows in the test
        // run.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Screens.server();
        Activity a = Screens.open(FrgFxQiangGou.class, TitleAct.class);
        Ui.expect(a, "抢购中");
        Ui.expect(a, "招牌双人火锅套餐");

        Activity b = Screens.open(FrgQiangGouNew.class, TitleAct.class);
        Ui.expect(b, "距离本场结束");
        Ui.expect(b, "招牌双人火锅套餐");
    }
}
