/*
 * Logs a new user in and opens settings from the "My" tab. It waits for the contact phone from the
 * server, then logs out. It checks that the static login fields are cleared and the logout button
 * is hidden. It also checks that the home's "My" tab shows "未登录" without the old nickname, and
 * that the "热购" tab now asks for the login.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.frg.FrgSetting;
import com.app.taoxin.login.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** T-J12: settings FrgSetting (from the "My" tab): contact phone, and log out, after which the app is logged out everywhere. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void logOutEndsTheLoginEverywhere() throws Exception {
        String phone = Ui.newUser();
        Screens.login(phone);
        Activity home = Ui.myTab(phone);
        Screens.tap(home, R.id.lay_shezhi);
        Intent i = Screens.next();
        assertEquals(FrgSetting.class.getName(), i.getStringExtra("className"));
        Activity a = Screens.start(i);
        // The label stays empty until the server's reply arrives.
        assertTrue("the contact phone comes from the server", Screens.until(() -> Screens.text(a, R.id.tv_phone).length() > 0));
        assertEquals(View.VISIBLE, Screens.view(a, R.id.btn_log_out).getVisibility());

        Screens.tap(a, R.id.btn_log_out);
        assertTrue(Screens.until(() -> !LoginHelper.isLoggedIn()));
        // Logging out empties userId and drops UserConfig.
        assertEquals("", AppConfig.userId);
        assertNull(AppConfig.UserConfig);
        assertEquals(View.GONE, Screens.view(a, R.id.btn_log_out).getVisibility());
        assertTrue("the My tab shows logged out", Ui.shows(home, "未登录"));
        assertFalse(String.join("|", Screens.texts(home)).contains("用户" + phone.substring(7)));

        // Discards every queued intent, so the next one read is the one the tab tap starts.
        while (Screens.next() != null) { }
        Screens.tap(Ui.tab(home, "热购"));
        Intent login = Screens.next();
        // The home's "热购" tab requires a login, so the tap must queue the login screen.
        assertEquals("a gated tab asks for the login again", FraLogin.class.getName(), login.getStringExtra("className"));
    }
}
