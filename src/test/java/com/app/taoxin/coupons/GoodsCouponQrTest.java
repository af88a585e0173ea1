/*
 * Checks a goods coupon's QR path under Robolectric. A state-2 coupon row is added for a new user,
 * and the my-coupons list shows it as 待领取. Tapping its status opens the QR screen. The QR bitmap
 * is decoded back to text with ZXing, and that text is posted to StubScanQr as the store's scanner
 * would send it. waitingGoodsCoupon must run before mine(), which waits for the coupon's name to
 * appear. The second test pauses and restarts the QR activity before the scan and checks that the
 * screen still reacts to it.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgClSwquan;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.app.taoxin.item.ItemCouponShiwuLayout;
import com.app.taoxin.login.LoginHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** T-J36: a goods coupon waiting to be taken ("待领取") shows its QR; once the store scans it, the screen says so and the coupon is used. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCouponQrTest {

    /** The text of the QR code the screen shows (what the store's scanner reads). */
    static String qr(ImageView v) throws Exception {
        // The drawable is cast to BitmapDrawable, so this only works once the image has been set;
        // the second test waits for exactly that type before decoding.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // One ARGB int per pixel, the layout RGBLuminanceSource takes; a 300×300 code needs 90,000
        // entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // PURE_BARCODE tells the reader that the bitmap holds only the code, so it skips locating
        // it; an unreadable image makes decode throw, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static ItemCouponShiwuLayout mine() throws Exception {
        Activity mine = Screens.open(FrgWodeYouhuiquan.class, TitleAct.class, "title", "我的优惠券", "type", 3);
        // The list loads asynchronously, so this polls until the coupon's name is in the joined
        // text; a lookup before that could miss the row.
        assertTrue(Screens.until(() -> Ui.joined(mine).contains("芒果班戟兑换券")));
        return Screens.find(Ui.list(mine), ItemCouponShiwuLayout.class);
    }

    /** A new user logged in, with a goods coupon bought and waiting to be taken at the store (state 2). */
    private static void waitingGoodsCoupon() throws Exception {
        // Each test logs in a fresh user, so the coupon row below belongs to nobody else.
        Screens.login(com.app.taoxin.account.Ui.newUser());
        Map<String, Object> uc = new HashMap<>();
        // The row id is built from the user id, so each new user gets a distinct id; user 42 gets
        // "ucqr42".
        uc.put("id", "ucqr" + LoginHelper.getPref("userid"));
        uc.put("userId", LoginHelper.getPref("userid"));
        uc.put("couponId", "cp3");
        // State 2 is the one this test expects the row to show as 待领取.
        uc.put("state", 2);
        uc.put("source", 1);
        // The row is added before the screen opens, so the screen's first load already includes
        // it.
        Screens.table("userCoupons").add(uc);
    }

    @Test
    public void storeScansTheCouponQr() throws Exception {
        waitingGoodsCoupon();

        TextView status = mine().findViewById(R.id.status);
        assertEquals("待领取", status.getText().toString());
        // Drains intents already queued, so the next call to Screens.next() returns the one
        // started by the status tap.
        while (Screens.next() != null) { }
        assertTrue(status.performClick());
        Intent i = Screens.next();
        // The QR screen is a TitleAct hosting FrgClSwquan, named by the intent's className extra.
        assertEquals(FrgClSwquan.class.getName(), i.getStringExtra("className"));
        Activity qr = Screens.start(i);
        com.app.taoxin.coupons.Ui.assertShows(qr, "甜心甜品");
        ImageView code = (ImageView) Screens.view(qr, R.id.swquan_imgv_qcode);
        // The QR image is filled in after the screen loads, so decoding waits until a drawable is
        // present.
        assertTrue(Screens.until(() -> code.getDrawable() != null));

        // Clears earlier toasts so that the toast checked next comes from this scan.
        ShadowToast.reset();
        Screens.post("StubScanQr", "code=" + qr(code));
        assertTrue(Screens.until(() -> "核销成功".equals(Screens.toast())));
        // A successful scan finishes the QR screen, and a reopened list shows the coupon as 已使用.
        assertTrue(qr.isFinishing());
        assertEquals("已使用", ((TextView) mine().findViewById(R.id.status)).getText().toString());
    }

    /** The user switches away from the QR screen and back before the store scans it: the screen still learns of the scan. */
    @Test
    public void storeScansTheCouponQrAfterTheUserCameBack() throws Exception {
        waitingGoodsCoupon();

        TextView status = mine().findViewById(R.id.status);
        while (Screens.next() != null) { }
        assertTrue(status.performClick());
        // Built through an ActivityController instead of Screens.start, so that the test can drive
        // the activity's lifecycle itself.
        ActivityController<TitleAct> c = Robolectric.buildActivity(TitleAct.class, Screens.next()).setup();
        Activity qr = c.get();
        ImageView code = (ImageView) Screens.view(qr, R.id.swquan_imgv_qcode);
        assertTrue(Screens.until(() -> code.getDrawable() instanceof BitmapDrawable));
        // Pause and stop, then 500 ms idle, then restart and resume: the path a user takes
        // switching away and back. The scan must still reach the screen afterwards.
        c.pause().stop();
        Screens.idle(500);
        c.restart().resume();

        ShadowToast.reset();
        Screens.post("StubScanQr", "code=" + qr(code));
        assertTrue(Screens.until(() -> "核销成功".equals(Screens.toast())));
        assertTrue(qr.isFinishing());
    }
}
