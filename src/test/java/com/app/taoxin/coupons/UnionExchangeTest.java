package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgClPaysuccessFuli;
import com.app.taoxin.frg.FrgGoodsdetailsDhuan;
import com.app.taoxin.frg.FrgGoosduihuan;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J35: exchange a union-welfare goods: the exchange screen shows a QR; once the store scans it the app moves on to the success screen. */
@RunWith(RobolectricTestRunner.class)
public class UnionExchangeTest {

    private static Intent next(Class<?> screen) throws Exception {
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(screen.getName(), i[0].getStringExtra("className"));
        return i[0];
    }

    @Test
    public void storeScansTheExchangeQr() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        // CouponGoodsHolder opens the goods of a union-run store (isguanying 1) so
        Activity goods = Screens.open(FrgGoodsdetailsDhuan.class, NoTitleAct.class, "mid", "ud1", "gid", "g4", "isguanying", 1.0);
        com.app.taoxin.coupons.Ui.assertShows(goods, "芒果班戟");
        while (Screens.next() != null) { }
        Ui.tap(goods, R.id.goodsdetailsdh_btn_dhuan);
        Activity qr = Screens.start(next(FrgGoosduihuan.class));
        com.app.taoxin.coupons.Ui.assertShows(qr, "到店出示二维码核销");
        ImageView code = (ImageView) Screens.view(qr, R.id.goodsduihuan_imgv_qcode);
        assertTrue(Screens.until(() -> code.getDrawable() != null));

        Screens.post("StubScanQr", "code=" + GoodsCouponQrTest.qr(code));
        Activity done = Screens.start(next(FrgClPaysuccessFuli.class));
        assertTrue(qr.isFinishing());
        com.app.taoxin.coupons.Ui.assertShows(done, "甜心甜品");
        assertEquals("g4", Screens.row("unionCouponLog", "userId", LoginHelper.getPref("userid")).get("goodsId"));
    }
}
