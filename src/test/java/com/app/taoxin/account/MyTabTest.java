/*
 * Tests the "My" tab against values written straight into the server's users row before login.
 * Money "66.50" and credit 40 must appear as written. Signing in once adds 5 points and disables
 * the entry, and the points log shows the current and accumulated totals. When logged out, tapping
 * the header asks for a login and then opens the FrgGeren profile.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.frg.FrgGeren;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** U-J28: the "My" tab FrgWode / UserCenterHolder: name, balance and points of the user, daily sign-in, the points log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyTabTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void showsTheUserAndSignsInOncePerDay() throws Exception {
        String phone = Ui.newUser();
        Map<String, Object> u = Screens.row("users", "phone", phone);
        // Money is stored as the string "66.50", so the screen must show it unchanged; credit is
        // an int.
        u.put("money", "66.50");
        u.put("credit", 40);
        Screens.login(phone);
        Activity home = Ui.myTab(phone);
        View head = Screens.view(home, R.id.headlayout);
        // The header's bottom edge must not fall below the top of the list in the same parent.
        assertTrue("the title bar sits above the list", head.getBottom() <= Screens.view((View) head.getParent(), R.id.mMPageListView).getTop());
        assertEquals("66.50", Screens.text(home, R.id.tv_money));
        assertEquals("40", Screens.text(home, R.id.tv_jifen));
        assertEquals("签到", Screens.text(home, R.id.tv_qiandao));

        Screens.tap(home, R.id.sign_mylayout);
        // A sign-in earns 5 points: 40 + 5 = 45. The test polls u for the new value, and
        // Integer.valueOf requires it to be stored as an int.
        assertTrue(Screens.until(() -> Integer.valueOf(45).equals(u.get("credit"))));
        assertTrue(Screens.until(() -> "45".equals(Screens.text(home, R.id.tv_jifen))));
        assertEquals("已签到", Screens.text(home, R.id.tv_qiandao));
        // A disabled entry is how a second sign-in on the same day is blocked.
        assertFalse("signed in: the entry takes no second tap", Screens.view(home, R.id.sign_mylayout).isEnabled());

        // the points log: my credits now, and the 5 the sign-in earned
        while (Screens.next() != null) { }
        // The request queue was drained just before, so the next request is the one this tap
        // makes.
        Screens.tap(home, R.id.lay_myjifen);
        Activity log = Screens.start(Screens.next());
        // Current 45 is the 40 set by hand plus the sign-in's 5; only the 5 counts as earned, so
        // the accumulated total is 5.
        assertTrue(Ui.shows(log, "当前积分 45    累计积分 5"));
    }

    @Test
    public void loggedOutTheHeaderAsksForLoginThenOpensTheProfile() throws Exception {
        String phone = Ui.newUser();
        Activity home = Ui.home();
        // The tab is found by its label.
        Screens.tap(Ui.tab(home, "我的福利"));
        // Emptying the queue makes the next request the one the profile tap asks for.
        while (Screens.next() != null) { }
        Screens.tap(home, R.id.s_profile_layout);
        Intent login = Screens.next();
        assertEquals(FraLogin.class.getName(), login.getStringExtra("className"));
        Activity a = Screens.start(login);
        Screens.type(a, R.id.et_username, phone);
        Screens.type(a, R.id.et_pwd, "123456");
        Screens.tap(a, R.id.btn_login);
        // Each next() uses up one request, so the earlier ones, such as the login screen closing,
        // are skipped until FrgGeren's appears.
        assertTrue("after the login the profile opens", Screens.until(() -> {
            Intent i = Screens.next();
            return i != null && FrgGeren.class.getName().equals(i.getStringExtra("className"));
        }));
        // The tab shows "用户" followed by the phone's digits after the seventh, e.g. the last four
        // of an eleven-digit number.
        assertTrue("the tab shows the user now", Ui.shows(home, "用户" + phone.substring(7)));
    }
}
