/*
 * Claims cash-back coupon rc1 for a new user with a server post, then checks that the 返现券 screen
 * counts it under 已领取. After MUseReturnCoupon applies for cash back on that claim, the count moves
 * to 审核中. The screen is opened again after the post so that its counts are reloaded.
 */
package com.app.taoxin.coupons;

import android.app.Activity;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgWodeFanxianquan;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** U-J20: my cash-back coupons: a claimed one is under "已领取"; once I apply for cash back it moves to "审核中". */
@RunWith(RobolectricTestRunner.class)
public class ReturnCouponTest {

    /**
     * The posts need the logged-in user's id and verify token from prefs; the leading & lets this
     * be appended after the other parameters.
     */
    private static String auth() {
        return "&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify");
    }

    @Test
    public void claimedThenUnderReview() throws Exception {
        String phone = com.app.taoxin.account.Ui.newUser();
        Screens.login(phone);
        Screens.post("MGetReturnCoupon", "returnCouponId=rc1" + auth());

        Activity mine = Screens.open(FrgWodeFanxianquan.class, TitleAct.class, "title", "返现券");
        com.app.taoxin.coupons.Ui.assertShows(mine, "已领取 (1)");
        com.app.taoxin.coupons.Ui.assertShows(mine, "审核中 (0)");
        com.app.taoxin.coupons.Ui.assertShows(mine, "10.00元");

        // Looked up by user id; a new user holds only this claim, so the row found is the rc1
        // claim, and its id goes into the cash-back request.
        Map<String, Object> claimed = Screens.row("userReturnCoupons", "userId", LoginHelper.getPref("userid"));
        Screens.post("MUseReturnCoupon", "userReturnCouponId=" + claimed.get("id") + "&name=张三&phone=" + phone + "&imgs=img-1" + auth());
        mine = Screens.open(FrgWodeFanxianquan.class, TitleAct.class, "title", "返现券");
        com.app.taoxin.coupons.Ui.assertShows(mine, "审核中 (1)");
        com.app.taoxin.coupons.Ui.assertShows(mine, "已领取 (0)");
    }
}
