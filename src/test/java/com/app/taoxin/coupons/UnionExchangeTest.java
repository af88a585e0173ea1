/*
 * Drives the union-coupon exchange end to end. A new user opens the welfare bag, then the coupon
 * list, then a goods page whose exchange panel lists the coupon; its row opens the QR screen. The
 * test posts the QR's content to the stub scan endpoint, as a store would. It then checks the
 * success screen, the server's log and coupon rows, and the used tab. Each tap that starts a
 * screen is followed by next(), which expects the started intent to name that screen. The intent
 * queue is drained before each such tap so older intents can't answer it.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgClFoliyktongN;
import com.app.taoxin.frg.FrgClPaysuccessFuli;
import com.app.taoxin.frg.FrgFoliquanlist;
import com.app.taoxin.frg.FrgGoodsdetailsDhuan;
import com.app.taoxin.frg.FrgGoosduihuan;
import com.app.taoxin.item.CouponDetailHolder;
import com.app.taoxin.item.UserCouponUsedHolder;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J35: my welfare bag holds this month's union coupon; exchanging a goods with it shows a QR; once the store scans it the app moves on and the coupon is used. */
@RunWith(RobolectricTestRunner.class)
public class UnionExchangeTest {

    /**
     * Polls for the next started intent and checks that its "className" extra names screen. The
     * one-element array lets the lambda hand back what it polled, since a lambda may only capture
     * effectively final locals.
     */
    private static Intent next(Class<?> screen) throws Exception {
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(screen.getName(), i[0].getStringExtra("className"));
        return i[0];
    }

    @Test
    public void storeScansTheExchangeQr() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        Activity bag = Screens.open(FrgClFoliyktongN.class, TitleAct.class, "price", "0.00");
        AdapterView<?> kinds = (AdapterView<?>) Screens.view(bag, R.id.foliyktong_hlistv_quan);
        assertTrue(Screens.until(() -> Ui.rows(kinds) > 0));
        Ui.assertShows(bag, "每月一张");
        // Drains intents started so far, so next() afterwards sees only the screen this tap
        // starts.
        while (Screens.next() != null) { }
        assertTrue(Screens.rowView(kinds, 0).performClick());
        Activity coupons = Screens.start(next(FrgFoliquanlist.class));
        Ui.assertShows(coupons, "未使用(1)");
        Ui.assertShows(coupons, "兑换编码：UC");

        // the exchange centre's goods (CouponGoodsHolder) open with the coupon kind as mid
        Activity goods = Screens.open(FrgGoodsdetailsDhuan.class, NoTitleAct.class, "mid", "ud1", "gid", "g4", "isguanying", 0.0);
        Ui.assertShows(goods, "芒果班戟");
        Ui.tap(goods, R.id.goodsdetailsdh_btn_dhuan);
        AdapterView<?> mine = (AdapterView<?>) Screens.view(goods, R.id.goodsdetailsdh_mlistv_quan);
        View[] row = new View[1];
        assertTrue("the exchange panel lists my union coupon", Screens.until(() -> {
            // Keeps the last row whose tag is a CouponDetailHolder and skips rows built by other
            // holders.
            for (int i = 0; i < Ui.rows(mine); i++) if (Screens.rowView(mine, i).getTag() instanceof CouponDetailHolder) row[0] = Screens.rowView(mine, i);
            return row[0] != null;
        }));
        assertEquals("工会福利券", ((CouponDetailHolder) row[0].getTag()).nameView.getText().toString());
        while (Screens.next() != null) { }
        assertTrue(row[0].performClick());
        Activity qr = Screens.start(next(FrgGoosduihuan.class));
        Ui.assertShows(qr, "到店出示二维码核销");
        ImageView code = (ImageView) Screens.view(qr, R.id.goodsduihuan_imgv_qcode);
        assertTrue(Screens.until(() -> code.getDrawable() != null));

        // Posts the code read from the QR image as a store's scan would. The app should then start
        // the success screen and finish the QR screen.
        Screens.post("StubScanQr", "code=" + GoodsCouponQrTest.qr(code));
        Activity done = Screens.start(next(FrgClPaysuccessFuli.class));
        assertTrue(qr.isFinishing());
        Ui.assertShows(done, "甜心甜品");
        // This user's exchange log row must name goods g4, the goods the exchange was made on.
        assertEquals("g4", Screens.row("unionCouponLog", "userId", LoginHelper.getPref("userid")).get("goodsId"));
        Activity list = Screens.open(FrgFoliquanlist.class, NoTitleAct.class, "mid", "ud1");
        Ui.assertShows(list, "已使用(1)");
        // the used tab: the row tells when the coupon was used, and opens the goods it was exchanged for
        ((android.widget.RadioButton) Screens.view(list, R.id.foliquanlist_rbtn_ysyong)).setChecked(true);
        // Reads the use time from the server's coupon row so the shown text can be matched
        // exactly.
        String used = (String) Screens.row("unionCoupons", "userId", LoginHelper.getPref("userid")).get("useTime");
        Ui.assertShows(list, "使用时间：" + used);
        while (Screens.next() != null) { }
        AdapterView<?> rows = Ui.list(list);
        // Clicks every row holding a UserCouponUsedHolder. With one used coupon this starts a
        // single goods page, which the next line expects.
        for (int i = 0; i < Ui.rows(rows); i++) if (Screens.rowView(rows, i).getTag() instanceof UserCouponUsedHolder) assertTrue(Screens.rowView(rows, i).performClick());
        Intent gift = next(FrgGoodsdetailsDhuan.class);
        assertEquals("g4", gift.getStringExtra("gid"));
        Ui.assertShows(Screens.start(gift), "芒果班戟");
    }
}
