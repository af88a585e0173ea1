/*
 * Tests logging in on FraLogin inside LoginAct on a 360×1600 dp screen. A correct password
 * finishes the login activity and fills AppConfig from the server's user row. Empty fields are
 * refused with toasts. A wrong password is refused with an alert, and the screen stays open.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.login.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** T-J7: log in with phone and password on FraLogin (opened by LoginHelper.openLogin in LoginAct). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LoginTest {

    /**
     * Screens.server starts the stub server once and points the app's URL property at it again
     * before the screen opens.
     */
    private static Activity loginScreen() throws Exception {
        Screens.server();
        return Screens.open(FraLogin.class, LoginAct.class, "title", "登录");
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void rightPasswordLogsInAndTheMyTabShowsTheUser() throws Exception {
        String phone = Ui.newUser();
        Activity a = loginScreen();
        Screens.type(a, R.id.et_username, phone);
        Screens.type(a, R.id.et_pwd, "123456");
        Screens.tap(a, R.id.btn_login);
        // A finishing login activity is the sign of success; the server reply arrives on other
        // threads, so until waits for it.
        assertTrue(Screens.until(a::isFinishing));
        assertTrue(LoginHelper.isLoggedIn());
        // AppConfig.userId must hold the id of the server's row for this phone.
        assertEquals(Screens.row("users", "phone", phone).get("id"), AppConfig.userId);
        assertEquals(phone, AppConfig.UserConfig.phone);

        Activity home = Ui.myTab(phone);
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        String phone = Ui.newUser();
        Activity a = loginScreen();
        // The username is checked before the password, so an empty form reports only the missing
        // username.
        Screens.tap(a, R.id.btn_login);
        assertEquals("请输入用户名", Screens.toast());
        Screens.type(a, R.id.et_username, phone);
        Screens.tap(a, R.id.btn_login);
        assertEquals("请输入密码", Screens.toast());

        Screens.type(a, R.id.et_pwd, "654321");
        Screens.tap(a, R.id.btn_login);
        // The wrong password is refused after a round trip to the server, so until waits for the
        // alert text.
        assertTrue(Screens.until(() -> "手机号或密码错误".equals(Ui.alert())));
        assertFalse(LoginHelper.isLoggedIn());
        assertFalse(a.isFinishing());
    }
}
