/*
 * Grabs red packet rp1 for a new user with a direct server post, then checks the yearly red-packet
 * screen. The current year shows the 2.00 packet and a count of 1. Confirming the year picker
 * without changing it moves the screen to two years back, with a count of 0 and no packet listed.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgHongbaoMy;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** T-J41: my red packets by year: a packet grabbed this year shows with its total; the year picker's oldest year shows none. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketsTest {

    @Test
    public void grabbedPacketShowsUnderThisYearOnly() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        // the packet grabbed on the map (RedPacketTest grabs one through the app)
        Screens.post("MAddUserRedPacket", "id=rp1&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));

        Activity my = Screens.open(FrgHongbaoMy.class, TitleAct.class, "title", "我的红包");
        // The expected year comes from the device clock, so the test does not depend on when it
        // runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "年", Screens.text(my, R.id.tv_year));
        com.app.taoxin.coupons.Ui.assertShows(my, "2.00元");
        assertEquals("1", Screens.text(my, R.id.tv_packet_get));

        Ui.tap(my, R.id.ll_year);
        Dialog years = ShadowDialog.getLatestDialog();
        assertTrue(years.findViewById(R.id.btn_ok).performClick());
        assertTrue(Screens.until(() -> Screens.text(my, R.id.tv_year).equals((year - 2) + "年") && Screens.text(my, R.id.tv_packet_get).equals("0")));
        // Waits without asserting, then asserts with the joined text as the message, so a failure
        // shows what the screen still lists.
        Screens.until(() -> !Ui.joined(my).contains("2.00元"));
        assertTrue(Ui.joined(my), !Ui.joined(my).contains("2.00元"));
    }
}
