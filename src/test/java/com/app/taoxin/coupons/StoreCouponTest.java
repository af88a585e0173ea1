/*
 * Opens store s2's detail page as a new logged-in user and finds the coupon-grid row whose adapter
 * item is cp2, then taps its image twice. The first tap claims the coupon: a 领取成功 toast, a
 * userCoupons row, and no new screen started. The second tap is refused as already claimed, shown
 * either as a toast or as an alert. Finally, my coupons with type 2 lists the store.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.app.taoxin.item.CouponHolder3;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U-J34: a logged-in user taps a coupon in the store page's coupon list: it is claimed (not the login screen; a second tap is refused) and shows in my coupons. */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {

    @Test
    public void claimFromTheStorePage() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        Activity store = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s2");
        AdapterView<?> coupons = (AdapterView<?>) Screens.view(store, R.id.gv_youhuiquan);
        assertTrue(Screens.until(() -> Ui.rows(coupons) > 0));
        CouponHolder3 row = null;
        // The row is chosen by the adapter item's id, not by position; if cp2 is missing, row
        // stays null and the tap below throws.
        for (int i = 0; i < Ui.rows(coupons); i++) {
            if ("cp2".equals(((com.daltetia.common.proto.MCoupon) coupons.getAdapter().getItem(i)).id)) row = (CouponHolder3) Screens.rowView(coupons, i).getTag();
        }
        // Empties queued intents so that a null from Screens.next() after the tap means the tap
        // started nothing.
        while (Screens.next() != null) { }
        ShadowToast.reset();
        assertTrue(row.image.performClick());
        assertTrue(Screens.until(() -> "领取成功".equals(Screens.toast())));
        assertEquals("no login screen for a logged-in user", null, Screens.next());
        String me = LoginHelper.getPref("userid");
        assertTrue(Screens.table("userCoupons").stream()
                .anyMatch(r -> me.equals(String.valueOf(r.get("userId"))) && "cp2".equals(r.get("couponId"))));
        // tapped again: refused, with the reason
        ShadowToast.reset();
        assertTrue(row.image.performClick());
        // Either a toast or an alert with the reason counts as the refusal.
        assertTrue(Screens.until(() -> "您已领取过该券".equals(Screens.toast()) || "您已领取过该券".equals(com.app.taoxin.account.Ui.alert())));

        Activity mine = Screens.open(FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券", "type", 2);
        com.app.taoxin.coupons.Ui.assertShows(mine, "甜心甜品");
    }
}
