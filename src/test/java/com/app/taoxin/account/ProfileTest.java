/*
 * Walks a new user through the profile screen. Each test creates a user at the server with
 * Ui.newUser and logs in. It then opens the home on its "My" tab, taps the profile header and
 * starts the intent that tap queued as the profile screen. The first test renames the user through
 * a dialog and chooses female. It checks the users row, the toast, the screen's sex label and the
 * home's "My" tab, which is still alive. The second test picks the avatar menu's first item and
 * waits for a stored headImg.
 */
package com.app.taoxin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgGeren;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** T-J11: edit my profile on FrgGeren (opened from the "My" tab's header): nickname and sex, seen on the "My" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileTest {

    @Before
    public void fresh() throws Exception {
        // The login kept in static fields outlives a test, so each test starts logged out.
        Ui.fresh();
    }

    @Test
    public void newNicknameAndSexAreKeptAndShown() throws Exception {
        String phone = Ui.newUser();
        Screens.login(phone);
        Activity home = Ui.myTab(phone);
        Screens.tap(home, R.id.s_profile_layout);
        Activity a = Screens.start(Screens.next());
        assertEquals(FrgGeren.class.getName(), a.getIntent().getStringExtra("className"));
        // The default nickname is "用户" plus the last four digits of the 11-digit phone, for
        // example 13912345678 gives 用户5678. Waiting for it also lets the profile load finish
        // before any dialog is opened.
        assertTrue(Screens.until(() -> Screens.text(a, R.id.tv_name).equals("用户" + phone.substring(7))));

        Screens.tap(a, R.id.clkrel_name);
        // The latest dialog is the one the name row's tap just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_name)).setText("改名" + phone.substring(7));
        Screens.tap(d.findViewById(R.id.btn_sure));
        // The save reaches the server asynchronously, so the users row is polled until its
        // nickName changes.
        assertTrue(Screens.until(() -> ("改名" + phone.substring(7)).equals(Screens.row("users", "phone", phone).get("nickName"))));
        assertTrue(Screens.until(() -> "资料完善成功".equals(Screens.toast())));

        Screens.tap(a, R.id.clkrel_sex);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.femaleChosen));
        // Choosing female stores sex as 2 in the row, while the screen shows "女".
        assertTrue(Screens.until(() -> Integer.valueOf(2).equals(Screens.row("users", "phone", phone).get("sex"))));
        assertEquals("女", Screens.text(a, R.id.tv_sex));

        // The home opened earlier must now show the new nickname, which proves the "My" tab
        // reloaded the profile.
        assertTrue(Ui.shows(home, "改名" + phone.substring(7)));
    }

    /** The avatar taken with the camera is read by the native decoder (Java 17 host), uploaded and kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheCameraIsUploadedAndKept() throws Exception {
        String phone = Ui.newUser();
        Screens.login(phone);
        Screens.tap(Ui.myTab(phone), R.id.s_profile_layout);
        Activity a = Screens.start(Screens.next());
        // the profile's loading prompt (an AlertDialog too) is shown from a worker's post: let it come and go first
        assertTrue(Screens.until(() -> Screens.text(a, R.id.tv_name).equals("用户" + phone.substring(7))));
        Screens.tap(a, R.id.clkrel_touxiang);
        // The first item of the avatar menu is the one this test treats as the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The pattern null| rejects both a missing value, which String.valueOf turns into "null",
        // and an empty string.
        assertTrue(Screens.until(() -> !String.valueOf(Screens.row("users", "phone", phone).get("headImg")).matches("null|")));
        assertTrue(Screens.until(() -> "资料完善成功".equals(Screens.toast())));
    }
}
