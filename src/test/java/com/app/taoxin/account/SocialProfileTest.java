/*
 * Writes job, area and sign into the user's row map from Screens.row before logging in. It then
 * starts ActLcOuyuinfovp directly and expects the page to show those values with the default
 * nickname. The page's name is checked with startsWith, so extra text after the nickname still
 * passes.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.act.ActLcOuyuinfovp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** T-J13: my social profile page ActLcOuyuinfovp (FrgCxHome.openOuyuInfoPage): what the server holds of me. */
@RunWith(RobolectricTestRunner.class)
public class SocialProfileTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void showsMyNameJobHomeAndSign() throws Exception {
        String phone = Ui.newUser();
        Map<String, Object> u = Screens.row("users", "phone", phone);
        u.put("job", "厨师");
        u.put("area", "苏州");
        u.put("sign", "签名" + phone);
        Screens.login(phone);
        Activity a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActLcOuyuinfovp.class));
        assertTrue(Screens.until(() -> Screens.text(a, R.id.ouyuinfo_tvname).startsWith("用户" + phone.substring(7))));
        assertEquals("厨师", Screens.text(a, R.id.ouyuinfo_tvzhiyem));
        assertEquals("苏州", Screens.text(a, R.id.ouyuinfo_tvlaizim));
        // The sign includes the phone, so it is unique to this test's user.
        assertEquals("签名" + phone, Screens.text(a, R.id.ouyuinfo_tvqianmingm));
    }
}
