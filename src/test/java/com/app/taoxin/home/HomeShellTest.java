/*
 * Checks the tab shell FrgCxHome. Signed out, tapping 热购, 集市 or 购物车 must start the login screen,
 * toast a prompt and leave 首页 checked, while 我的福利 opens with no new screen. Signed in, messages
 * sent through FrameworkInit.executor to "FrgCxHome" switch tabs. Message 106, sent after a cart
 * edit at the server, must refresh the cart tab's count.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.FrameworkInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** T-J2: the five-tab shell FrgCxHome in IndexAct: login gate on tabs 1-3, messages 10000-10100 and 103/106. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeShellTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void gatedTabsAskForLoginAndGoBack() throws Exception {
        Activity home = Ui.home();
        // Drains intents from opening the home, so the null checks below see only what the taps
        // start.
        while (Screens.next() != null) { }
        assertTrue(Ui.tab(home, "首页").isChecked());
        for (String title : new String[] {"热购", "集市", "购物车"}) {
            Screens.tap(Ui.tab(home, title));
            Intent login = Screens.next();
            // The tab title is the failure message. A null intent compares as null, so the
            // assertion fails instead of throwing.
            assertEquals(title, FraLogin.class.getName(), login == null ? null : login.getStringExtra("className"));
            assertEquals("您还没有登录，赶紧登录吧!", Screens.toast());
            assertTrue(title + " gives way to the home tab", Ui.tab(home, "首页").isChecked());
        }
        Screens.tap(Ui.tab(home, "我的福利"));
        assertEquals(null, Screens.next());
        assertTrue(Ui.tab(home, "我的福利").isChecked());
    }

    @Test
    public void messagesSwitchTabsAndCountTheCart() throws Exception {
        String phone = Ui.newUser();
        Screens.login(phone);
        Activity home = Ui.home();
        FrameworkInit.executor.send("FrgCxHome", 10100, "");
        Screens.idle(300);
        assertTrue(Ui.tab(home, "我的福利").isChecked());
        // The profile tab must show 用户 followed by the phone number from its eighth digit on.
        assertTrue(Ui.shows(home, "用户" + phone.substring(7)));
        FrameworkInit.executor.send("FrgCxHome", 10001, "");
        Screens.idle(300);
        assertTrue(Ui.tab(home, "热购").isChecked());

        // Puts two of goods g2 in the user's cart at the server, using the saved user id and
        // verify token.
        Screens.post("MEditShopCart", "shopCartId=g2&num=2&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));
        FrameworkInit.executor.send("FrgCxHome", 106, null);
        // After message 106 the cart tab's label must become 购物车(2).
        assertTrue(Screens.until(() -> Ui.tab(home, "购物车").getText().toString().equals("购物车(2)")));
    }
}
