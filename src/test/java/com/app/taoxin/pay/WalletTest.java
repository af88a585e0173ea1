package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgClChongzhi;
import com.app.taoxin.frg.FrgQuerentixian;
import com.app.taoxin.frg.FrgRollOut;
import com.app.taoxin.frg.FrgYue;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U-J22/T-J28/T-J31: the wallet's balance and bill; a recharge through the Alipay stand-in leaves it; a withdrawal waits and takes it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static Activity wallet() throws Exception {
        Activity yue = Screens.open(FrgYue.class, TitleAct.class);
        assertTrue(Ui.until(() -> Ui.text(yue, R.id.tv_yue).length() > 0));
        return yue;
    }

    private static Activity next(Class<?> screen) throws Exception {
        Intent[] i = new Intent[1];
        assertTrue(Ui.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(screen.getName(), i[0].getStringExtra("className"));
        return Screens.start(i[0]);
    }

    @Test
    public void rechargeThroughAlipayStandInLeavesTheBalance() throws Exception {
        Screens.login("13800000001");
        Activity yue = wallet();
        String before = Ui.text(yue, R.id.tv_yue);
        Ui.tap(yue, R.id.clktv_chongzhi);
        Activity cz = next(FrgClChongzhi.class);
        Ui.assertShows(cz, "桃心年卡");
        Ui.layout(cz);
        ViewGroup amounts = (ViewGroup) Ui.view(cz, R.id.chongzhi_mgridv_czhi);
        assertTrue(amounts.getChildAt(0).performClick());
        Screens.idle(300);
        Ui.tap(cz, R.id.chongzhi_btn_confrim);
        Screens.idle(1500);
        assertEquals(before, Ui.text(wallet(), R.id.tv_yue));
    }

    @Test
    public void withdrawalWaitsAndLowersTheBalance() throws Exception {
        Screens.login("13800000011");
        String before = Ui.text(wallet(), R.id.tv_yue);
        Activity out = Screens.open(FrgRollOut.class, TitleAct.class, "title", "提现");
        Ui.tap(out, R.id.ll_gongshang);
        Ui.setText(out, R.id.et_account, "6222000011112222");
        Ui.setText(out, R.id.et_name, "券友");
        Ui.setText(out, R.id.et_jine, "1000");
        Ui.tap(out, R.id.btn_roll_out);
        Activity confirm = next(FrgQuerentixian.class);
        Ui.tap(confirm, R.id.btn_queren);
        Screens.idle(800);
        assertEquals("more than the balance is refused", View.GONE, Ui.view(confirm, R.id.rl_wait).getVisibility());

        Ui.setText(out, R.id.et_jine, "20");
        Ui.tap(out, R.id.btn_roll_out);
        Activity ok = next(FrgQuerentixian.class);
        Ui.tap(ok, R.id.btn_queren);
        assertTrue(Ui.until(() -> Ui.view(ok, R.id.rl_wait).getVisibility() == View.VISIBLE));
        Activity w = wallet();
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 20), Ui.text(w, R.id.tv_yue));
        assertTrue("the bill shows the withdrawal", Clock.until(() -> Clock.tallTexts(w).contains("-20.00") && Clock.tallTexts(w).contains("提现")));
    }
}
