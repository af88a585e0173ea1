/*
 * Drives registration from the login screen's btn_kszc. The happy path asks for an SMS code, reads
 * it back from the server's sms table, and fills in password, sex and birthday. It then ticks the
 * terms and checks the stored row, the login state, and a second login with the same phone. The
 * refusal path checks the form's messages in order and that a wrong code leaves neither a user nor
 * a login.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** T-J8: register on FraRegister (opened by the login screen's "快速注册"), then log in with that phone and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static Activity registerScreen() throws Exception {
        Screens.server();
        Activity login = Screens.open(FraLogin.class, LoginAct.class, "title", "登录");
        // The tap only queues an intent; Screens.next takes it and Screens.start launches it, so
        // the returned activity is the register screen.
        Screens.tap(login, R.id.btn_kszc);
        return Screens.start(Screens.next());
    }

    /**
     * Finds a dialog button by its text by collecting every Button under the latest dialog's decor
     * view. It taps the first exact match and fails with an AssertionError when none matches.
     */
    private static void tapDialogButton(String text) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<Button> buttons = new ArrayList<>();
        Screens.findAll(d.getWindow().getDecorView(), Button.class, buttons);
        for (Button b : buttons) if (b.getText().toString().equals(text)) { Screens.tap(b); return; }
        throw new AssertionError("no button " + text);
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void newUserRegistersAndLogsInWithThatPhone() throws Exception {
        String phone = Ui.newPhone();
        Activity a = registerScreen();
        Screens.type(a, R.id.et_phone, phone);
        Screens.tap(a, R.id.btn_get_code);
        // The code request is asynchronous; the sms row for this phone appears only once the
        // server has sent the code.
        assertTrue(Screens.until(() -> Screens.row("sms", "phone", phone) != null));
        Screens.type(a, R.id.et_code, Ui.sms(phone));
        Screens.type(a, R.id.et_pwd, "123456");
        Screens.type(a, R.id.et_repassword, "123456");
        Screens.tap(a, R.id.ll_sex);
        // Submitting the sex dialog untouched gives 男, stored as 1 (checked below).
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals("男", Screens.text(a, R.id.tv_sex));
        Screens.tap(a, R.id.ll_age);
        // The date picker is confirmed with whatever default date it holds. The date is not fixed,
        // so it is read back and only its yyyy-MM-dd shape is checked.
        tapDialogButton("确定");
        String birthday = Screens.text(a, R.id.tv_age);
        assertTrue(birthday, birthday.matches("\\d{4}-\\d\\d-\\d\\d"));
        Screens.tap(a, R.id.cb_read);
        Screens.tap(a, R.id.btn_register);

        // The screen finishes only after a successful registration, so this waits for the server's
        // answer.
        assertTrue(Screens.until(a::isFinishing));
        Map<String, Object> u = Screens.row("users", "phone", phone);
        // The birthday text is stored under "age" unchanged.
        assertEquals(birthday, u.get("age"));
        assertEquals(1, u.get("sex"));
        assertTrue("registered is logged in", LoginHelper.isLoggedIn());
        // Registering also logs in: the static userId equals the new row's id.
        assertEquals(u.get("id"), AppConfig.userId);

        // Logs out the same way Ui.fresh does, then logs in again by phone to show the account
        // works on its own.
        AppConfig.setLoginState(0);
        Screens.login(phone);
        assertEquals(u.get("id"), AppConfig.userId);
    }

    @Test
    public void emptyFieldsMismatchAndWrongCodeAreRefused() throws Exception {
        String phone = Ui.newPhone();
        Activity a = registerScreen();
        Screens.tap(a, R.id.btn_register);
        // With everything empty, the phone is the first field checked.
        assertEquals("请输入手机号码", Screens.toast());
        Screens.type(a, R.id.et_phone, phone);
        Screens.type(a, R.id.et_code, "000000");
        Screens.type(a, R.id.et_pwd, "123456");
        Screens.type(a, R.id.et_repassword, "1234567");
        Screens.tap(a, R.id.btn_register);
        // The passwords differ (123456 vs 1234567). The mismatch is reported locally, before the
        // wrong code "000000" ever reaches the server.
        assertEquals("两次输入的密码不一致", Screens.toast());

        Screens.type(a, R.id.et_repassword, "123456");
        Screens.tap(a, R.id.ll_sex);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Screens.tap(a, R.id.ll_age);
        tapDialogButton("确定");
        Screens.tap(a, R.id.cb_read);
        Screens.tap(a, R.id.btn_register);
        // The wrong code is rejected by the server, which shows its message in an alert rather
        // than a toast.
        assertTrue(Screens.until(() -> "验证码错误".equals(Ui.alert())));
        assertNull(Screens.row("users", "phone", phone));
        assertFalse(LoginHelper.isLoggedIn());
    }
}
