package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgClBuyvip;
import com.app.taoxin.frg.FrgClFoliyktongN;
import com.app.taoxin.frg.FrgClJiayoukadetails;
import com.app.taoxin.frg.FrgClZhudetails;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J30/T-J28: from my welfare bag I read my account details (a bill row), open the oil-card quota and apply for it (the bag then shows the quota), and open the VIP card offer. */
@RunWith(RobolectricTestRunner.class)
public class WelfareBagTest {

    @Test
    public void accountDetailsAndApplyingForTheOilCard() throws Exception {
        Screens.login("13800000002");
        // as the "My" tab opens it, with the balance it shows
        Activity bag = Screens.open(FrgClFoliyktongN.class, TitleAct.class, "price", "80.00");
        assertEquals("80.00", Screens.text(bag, R.id.foliyktong_tv_price));

        Ui.tap(bag, R.id.foliyktong_llayout_jyjlu);
        Activity details = Clock.next(FrgClZhudetails.class);
        assertEquals("80.00", Screens.text(details, R.id.zhudetails_tv_price));
        Ui.assertShows(details, "推广收益");
        Ui.assertShows(details, "+8.80");

        Ui.tap(bag, R.id.foliyktong_llayout_jyedu);
        Activity oil = Clock.next(FrgClJiayoukadetails.class);
        assertTrue(Screens.until(() -> Screens.text(oil, R.id.zhudetails_tv_price).equals("80.00")));
        assertEquals("(充值可获比例：5%)", Screens.text(oil, R.id.zhudetails_tv_dic));
        // I never applied: the screen offers only to apply
        assertTrue(Screens.until(() -> Screens.view(oil, R.id.zhudetails_btn_gbi).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, Screens.view(oil, R.id.zhudetails_btn_sqktong).getVisibility());
        Ui.tap(oil, R.id.zhudetails_btn_sqktong);
        assertTrue("after applying, the screen offers to close the oil card",
                Screens.until(() -> Screens.view(oil, R.id.zhudetails_btn_gbi).getVisibility() == View.VISIBLE
                        && Screens.view(oil, R.id.zhudetails_btn_sqktong).getVisibility() == View.GONE));

        // the bag's member-card banner opens the VIP card offer: its gift, for the first buyers only
        Ui.tap(bag, R.id.foliyktong_mimgv_hyuan);
        Activity vip = Clock.next(FrgClBuyvip.class);
        Ui.assertShows(vip, "赠20.00元余额，仅限前100名");

        // opened again from the My tab (which reloads me), the bag shows the oil card's quota
        Activity home = com.app.taoxin.account.Ui.home();
        Screens.tap(com.app.taoxin.account.Ui.tab(home, "我的福利"));
        assertTrue(Ui.shows(home, "阿信"));
        while (Screens.next() != null) { }
        Screens.tap(home, R.id.wallet_layout);
        assertEquals("80.00", Screens.text(Clock.next(FrgClFoliyktongN.class), R.id.foliyktong_tv_jyedu));
    }
}
