/*
 * Tests the password reset reached from the login screen. The first test requests a code, waits
 * for the server's sms row, reads the code through Ui.sms, sets a new password twice and submits.
 * It then waits for the reset screen to finish and logs in on the still-open login screen. The old
 * password must be refused and the new one accepted. The second test checks the form's own input
 * checks first, then the server's refusal for an unregistered phone.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.login.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J9: reset the password on FraForgetPwd (the login screen's "忘记密码"), then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    /**
     * The tap only asks for an activity; Screens.start then runs the requested one.
     */
    private static Activity resetScreen(Activity login) throws Exception {
        Screens.tap(login, R.id.tv_forget);
        return Screens.start(Screens.next());
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void newPasswordWorksForTheNextLogin() throws Exception {
        String phone = Ui.newUser();
        Activity login = Screens.open(FraLogin.class, LoginAct.class, "title", "登录");
        Activity a = resetScreen(login);
        Screens.type(a, R.id.et_phone, phone);
        Screens.tap(a, R.id.btn_get_code);
        // The code request is answered on server and worker threads, so until polls for up to 12 s
        // rather than checking once.
        assertTrue(Screens.until(() -> Screens.row("sms", "phone", phone) != null));
        Screens.type(a, R.id.et_code, Ui.sms(phone));
        Screens.type(a, R.id.et_pwd, "654321");
        Screens.type(a, R.id.et_repwd, "654321");
        Screens.tap(a, R.id.btn_submit);
        assertTrue(Screens.until(a::isFinishing));

        Screens.type(login, R.id.et_username, phone);
        // "123456" is the password the user had before the reset.
        Screens.type(login, R.id.et_pwd, "123456");
        Screens.tap(login, R.id.btn_login);
        assertTrue(Screens.until(() -> "手机号或密码错误".equals(Ui.alert())));
        assertFalse(LoginHelper.isLoggedIn());
        Screens.type(login, R.id.et_pwd, "654321");
        Screens.tap(login, R.id.btn_login);
        assertTrue(Screens.until(LoginHelper::isLoggedIn));
        // The login stores the id under the "userid" preference, which must equal the id of the
        // server's row for the phone.
        assertEquals(Screens.row("users", "phone", phone).get("id"), LoginHelper.getPref("userid"));
    }

    @Test
    public void unknownPhoneOrMismatchIsRefused() throws Exception {
        Screens.server();
        Activity a = resetScreen(Screens.open(FraLogin.class, LoginAct.class, "title", "登录"));
        // With every field empty, the phone is the first thing checked.
        Screens.tap(a, R.id.btn_submit);
        assertEquals("请输入手机号码", Screens.toast());
        String phone = Ui.newPhone();
        Screens.type(a, R.id.et_phone, phone);
        Screens.type(a, R.id.et_code, "123456");
        Screens.type(a, R.id.et_pwd, "654321");
        // "65432" lacks the last digit of "654321", so the form stops at the mismatch, and the
        // toast is already there after tap's 300 ms.
        Screens.type(a, R.id.et_repwd, "65432");
        Screens.tap(a, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", Screens.toast());
        Screens.type(a, R.id.et_repwd, "654321");
        Screens.tap(a, R.id.btn_submit);
        // With matching passwords the form reaches the server; its refusal arrives as an alert, so
        // the test waits with until.
        assertTrue(Screens.until(() -> "该手机号未注册".equals(Ui.alert())));
        // A refused reset leaves the reset screen open.
        assertFalse(a.isFinishing());
    }
}
