package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgActiveCouponList;
import com.app.taoxin.frg.FrgFxYouhuiquan;
import com.app.taoxin.frg.FrgMycardbag;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.daltetia.common.proto.MCoupon;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T-J34/U-J19/T-J33: a coupon claimed on the coupon screen (once: a second claim is refused) shows in my coupons and in the card bag's count. */
@RunWith(RobolectricTestRunner.class)
public class ClaimCouponTest {

    @Test
    public void claimedCouponShowsInMyCouponsAndCardBag() throws Exception {
        Screens.login("13800000011");
        Activity bag = Screens.open(FrgMycardbag.class, TitleAct.class, "title", "我的卡包");
        assertTrue(Screens.until(() -> Screens.text(bag, R.id.card_tv_youhuiquan_num).equals("(0)")));

        Activity claim = Screens.open(FrgFxYouhuiquan.class, TitleAct.class);
        AdapterView<?> l = Ui.list(claim);
        assertTrue(Screens.until(() -> Ui.rows(l) > 0));
        int pos = -1;
        for (int i = 0; i < Ui.rows(l); i++) if (l.getAdapter().getItem(i) instanceof MCoupon && "cp1".equals(((MCoupon) l.getAdapter().getItem(i)).id)) pos = i;
        View row = Screens.rowView(l, pos);
        ShadowToast.reset();
        l.performItemClick(row, pos, pos);
        assertTrue(Screens.until(() -> "领取成功".equals(Screens.toast())));
        // a second claim of the same coupon is refused, with the reason
        ShadowToast.reset();
        l.performItemClick(row, pos, pos);
        assertTrue(Screens.until(() -> "您已领取过该券".equals(Screens.toast()) || "您已领取过该券".equals(com.app.taoxin.account.Ui.alert())));

        Activity mine = Screens.open(FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券");
        Ui.assertShows(mine, "100-10元满减券");
        Ui.assertShows(mine, "满减券 (1)");

        Activity bag2 = Screens.open(FrgMycardbag.class, TitleAct.class, "title", "我的卡包");
        assertTrue(Screens.until(() -> Screens.text(bag2, R.id.card_tv_youhuiquan_num).equals("(1)")));
    }

    /** T-J33: the card bag tells in how many days the share red packet expires, counts my coupons, and lists my activity gift coupons. */
    @Test
    public void cardBagShowsShareRedPacketExpiryAndActivityGiftCoupons() throws Exception {
        Screens.login("13800000001");
        Activity bag = Screens.open(FrgMycardbag.class, TitleAct.class, "title", "我的卡包");
        assertTrue(Screens.until(() -> Screens.text(bag, R.id.tv_past_due).equals("将于7天后到期")));
        // 优惠券 counts my goods coupon, which 我的优惠券 lists; the gift coupon counts under 活动礼品券 only
        assertTrue(Screens.until(() -> Screens.text(bag, R.id.card_tv_huodongquan_num).equals("(1)")));
        assertTrue(Screens.until(() -> Screens.text(bag, R.id.card_tv_youhuiquan_num).equals("(1)")));

        while (Screens.next() != null) { }
        Ui.tap(bag, R.id.card_ll_huodongquan);
        Intent i = Screens.next();
        assertEquals(FrgActiveCouponList.class.getName(), i.getStringExtra("className"));
        Ui.assertShows(Screens.start(i), "周年庆礼品：手部护理一次");
    }
}
