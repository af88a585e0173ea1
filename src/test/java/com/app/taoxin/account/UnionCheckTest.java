/*
 * Drives the union member check opened by the login screen's btn_hyyzheng. checkScreen starts the
 * intent that tap queued, and fill types name, ID number, phone, code and password. The first test
 * gets a real code, submits, and expects a users row with realname and unionVerified set. It also
 * expects a login, both screens finishing and the home queued. The second test expects refusal for
 * an empty form and for a wrong code, with no row and no login.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.act.LoginAct;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.login.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** T-J10: union member first check FrgClHuiyuanyanzheng (the login screen's "会员验证"): registers, logs in, goes home. */
@RunWith(RobolectricTestRunner.class)
public class UnionCheckTest {

    private static Activity checkScreen(Activity login) throws Exception {
        Screens.tap(login, R.id.btn_hyyzheng);
        return Screens.start(Screens.next());
    }

    /**
     * The code argument goes into huiyuanyanzheng_edt_psd and the fixed password "123456" into
     * huiyuanyanzheng_edt_psd_a.
     */
    private static void fill(Activity a, String phone, String code) {
        Screens.type(a, R.id.huiyuanyanzheng_edt_name, "王工会");
        Screens.type(a, R.id.huiyuanyanzheng_edt_sfzhao, "330102199001011234");
        Screens.type(a, R.id.huiyuanyanzheng_edt_phone, phone);
        Screens.type(a, R.id.huiyuanyanzheng_edt_psd, code);
        Screens.type(a, R.id.huiyuanyanzheng_edt_psd_a, "123456");
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void firstCheckRegistersAndLogsIn() throws Exception {
        Screens.server();
        String phone = Ui.newPhone();
        Activity login = Screens.open(FraLogin.class, LoginAct.class, "title", "登录");
        Activity a = checkScreen(login);
        // The phone is typed before asking for the code, because the code is sent to it; fill
        // types it again later.
        Screens.type(a, R.id.huiyuanyanzheng_edt_phone, phone);
        Screens.tap(a, R.id.huiyuanyanzheng_tv_getcode);
        assertTrue(Screens.until(() -> Screens.row("sms", "phone", phone) != null));
        fill(a, phone, Ui.sms(phone));
        Screens.tap(a, R.id.huiyuanyanzheng_btn_yzheng);

        assertTrue(Screens.until(a::isFinishing));
        Map<String, Object> u = Screens.row("users", "phone", phone);
        assertEquals("王工会", u.get("realname"));
        assertEquals(1, u.get("unionVerified"));
        assertTrue(LoginHelper.isLoggedIn());
        assertEquals(u.get("id"), AppConfig.userId);
        // A successful check closes the login screen as well as the check screen.
        assertTrue("the login screen closes too", login.isFinishing());
        // The next queued intent opens the home, named by its className extra.
        Intent home = Screens.next();
        assertEquals(FrgCxHome.class.getName(), home.getStringExtra("className"));
    }

    @Test
    public void missingNameOrWrongCodeIsRefused() throws Exception {
        Screens.server();
        String phone = Ui.newPhone();
        Activity a = checkScreen(Screens.open(FraLogin.class, LoginAct.class, "title", "登录"));
        Screens.tap(a, R.id.huiyuanyanzheng_btn_yzheng);
        // With the form empty, the real name is the first field checked.
        assertEquals("请输入真实姓名", Screens.toast());
        fill(a, phone, "000000");
        Screens.tap(a, R.id.huiyuanyanzheng_btn_yzheng);
        // Unlike registration, this screen shows the server's wrong-code message as a toast.
        assertTrue(Screens.until(() -> "验证码错误".equals(Screens.toast())));
        assertFalse(LoginHelper.isLoggedIn());
        assertEquals(null, Screens.row("users", "phone", phone));
    }
}
