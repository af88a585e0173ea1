package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgRenwu;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T-J45: my tasks list the daily sign-in; tapping it signs me in at the server (5 points), and the task then reads as done. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void tapTheSignInTask() throws Exception {
        String phone = com.app.taoxin.account.Ui.newUser();
        Screens.login(phone);
        Activity tasks = Screens.open(FrgRenwu.class, TitleAct.class);
        com.app.taoxin.coupons.Ui.assertShows(tasks, "每日签到");
        com.app.taoxin.coupons.Ui.assertShows(tasks, "(签到得5积分)");

        AdapterView<?> list = Ui.list(tasks);
        android.view.View row = null;
        for (int i = 0; row == null && i < list.getChildCount(); i++) row = list.getChildAt(i).findViewById(com.app.taoxin.R.id.mRelativeLayout);
        assertTrue(row.performClick());
        Map<String, Object> me = Screens.row("users", "phone", phone);
        assertTrue(Screens.until(() -> me.get("signDay") != null));
        assertEquals("5", String.valueOf(me.get("credit")));

        // reopened, the task reads as done (its count gives way)
        Activity again = Screens.open(FrgRenwu.class, TitleAct.class);
        com.app.taoxin.coupons.Ui.assertShows(again, "每日签到");
        assertEquals(android.view.View.GONE, Screens.view(again, com.app.taoxin.R.id.tv_nowCnt).getVisibility());
    }
}
