/*
 * Opens FrgGetRedPacket for store s1, as after a share, and scratches its GuaGuaPay card with
 * synthetic touch events. The test then polls the userCoupons table for a cp1 row of the logged-in
 * user. Native graphics mode makes the card's drawing onto a Canvas real pixel work. The first
 * test scratches in one zig-zag stroke; the second scratches with separate slow strokes, one per
 * row.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgGetRedPacket;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.daltetia.shoppingcar.util.GuaGuaPay;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** T-J42: after sharing a store the red-packet screen shows the packet and a scratch card; scratching it gives the store's coupon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareRedPacketTest {

    /**
     * Down time and event time are both t, with meta state 0; the event is recycled after dispatch
     * because MotionEvent.obtain takes it from a pool.
     */
    private static void touch(GuaGuaPay v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Scratches the card as a finger does: back and forth over it, then lifts. */
    static void scratch(Activity a, GuaGuaPay card) {
        // Layout comes first, so width and height are real; otherwise the loops would only touch
        // the origin.
        Ui.layout(a);
        int w = card.getWidth(), h = card.getHeight();
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        // Rows are 20 px apart and alternate direction: row 0 runs x from 0 to w, row 1 from w
        // back to 0, so the finger never jumps.
        for (int y = 0, row = 0; y <= h; y += 20, row++) {
            for (int x = 0; x <= w; x += 20) touch(card, MotionEvent.ACTION_MOVE, row % 2 == 0 ? x : w - x, y);
        }
        // The card is drawn once into an offscreen bitmap before the finger lifts, so its drawing
        // has run over the strokes when ACTION_UP arrives.
        card.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        touch(card, MotionEvent.ACTION_UP, w, h);
    }

    @Test
    public void scratchTheCardForTheStoresCoupon() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        // FrgStoreDetail opens it so after a share of store s1 (message 126)
        Activity a = Screens.open(FrgGetRedPacket.class, TitleAct.class, "storeId", "s1", "from", 1);
        com.app.taoxin.coupons.Ui.assertShows(a, "5.00");
        com.app.taoxin.coupons.Ui.assertShows(a, "恭喜您获得满减券");

        scratch(a, (GuaGuaPay) Screens.view(a, R.id.guagua_share));
        String me = com.app.taoxin.login.LoginHelper.getPref("userid");
        // Granting happens after the scratch asynchronously, so this polls for a row matching both
        // the user and cp1.
        assertTrue(Screens.until(() -> Screens.table("userCoupons").stream()
                .anyMatch(r -> me.equals(String.valueOf(r.get("userId"))) && "cp1".equals(r.get("couponId")))));
        Activity mine = Screens.open(FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券");
        com.app.taoxin.coupons.Ui.assertShows(mine, "100-10元满减券");
    }

    @Test
    public void scratchingTheCardSlowlyGivesTheCouponToo() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        Activity a = Screens.open(FrgGetRedPacket.class, TitleAct.class, "storeId", "s1", "from", 1);
        com.app.taoxin.coupons.Ui.assertShows(a, "恭喜您获得满减券");
        GuaGuaPay card = (GuaGuaPay) Screens.view(a, R.id.guagua_share);
        Ui.layout(a);
        int w = card.getWidth(), h = card.getHeight();
        // Each row is its own stroke: down at the left edge, moves 3 px apart, a draw, then up at
        // the right edge. A card 300 px wide gets 100 moves per row.
        for (int y = 0; y <= h; y += 20) { // one slow stroke a row, 3 px a move
            touch(card, MotionEvent.ACTION_DOWN, 0, y);
            for (int x = 3; x <= w; x += 3) touch(card, MotionEvent.ACTION_MOVE, x, y);
            card.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
            touch(card, MotionEvent.ACTION_UP, w, y);
        }
        String me = com.app.taoxin.login.LoginHelper.getPref("userid");
        assertTrue(Screens.until(() -> Screens.table("userCoupons").stream()
                .anyMatch(r -> me.equals(String.valueOf(r.get("userId"))) && "cp1".equals(r.get("couponId")))));
    }
}
