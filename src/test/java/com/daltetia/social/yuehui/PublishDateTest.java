/*
 * Drives the date-publishing form under Robolectric. One test fills every field through its
 * pickers, the store picker and the text input screen, submits, then checks the stored row and the
 * dates list. Another rebuilds the activity while a picker is open and checks that the picker
 * still writes into the rebuilt form. A third submits with a photo but no end time and expects a
 * toast, an open form and no progress dialog left up. The shared pick() acts on whichever dialog
 * was shown last, so each call must directly follow the tap that opens a picker.
 */
package com.daltetia.social.yuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgYueHui;
import com.daltetia.social.Look;
import com.daltetia.social.yuehui.frg.FrgReleaseAppointment;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Y2, T-J53: from the dates screen a user publishes a date at a store picked near them; it is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class PublishDateTest {

    /** Taps the "complete" button of the picker the form has just shown. */
    private static void pick() throws Exception {
        // The latest dialog is taken to be the picker just opened, which only holds when no other
        // dialog has been shown since that tap.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.complete).performClick();
        Screens.idle(300);
    }

    @Test
    public void publishedDateIsListed() throws Exception {
        String phone = Ui.newUser();
        Look.as(phone);
        Ui.home(); // the home joins the place picker to the form (DateTextUtils.inputView)
        Look.located();
        Activity dates = Screens.open(FrgYueHui.class, TitleAct.class);
        Look.tap(dates, R.id.btn_release_appointment);
        Activity form = Screens.startNext(300);

        Look.tap(form, R.id.rlayout_endtime);
        pick();
        Look.tap(form, R.id.rlayout_address);
        Activity places = Screens.startNext(1500);
        // Tapping a place must both finish the place screen and write the place's title into the
        // form's address field.
        Look.tap(places, "老街火锅");
        assertTrue(places.isFinishing());
        assertEquals("老街火锅", ((TextView) form.findViewById(R.id.et_address)).getText().toString());
        Look.tap(form, R.id.rlayout_has_friends);
        pick();
        Look.tap(form, R.id.rlayout_appoint_type);
        pick();
        Look.tap(form, R.id.rlayout_info);
        // The intent is kept so that the input screen's result can be handed back to the form by
        // hand with receiveResult.
        Intent asked = Screens.next();
        Activity input = Screens.start(asked);
        // System.nanoTime makes the info text unique to this run, so the later lookup by info
        // finds this date and no earlier one.
        String info = "date " + System.nanoTime();
        ((EditText) input.findViewById(R.id.et_input)).setText(info);
        Look.tap(input, "完成");
        shadowOf(form).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());

        Look.tap(form, "完成");
        assertTrue(Screens.until(form::isFinishing));
        // The stored date must point at the picked store: its storeId is compared with the id of
        // the stores row titled 老街火锅.
        Map<String, Object> date = Screens.row("dates", "info", info);
        assertEquals(Screens.row("stores", "title", "老街火锅").get("id"), date.get("storeId"));

        Activity again = Screens.open(FrgYueHui.class, TitleAct.class);
        assertTrue(Look.shows(again, info));
        assertTrue(Look.shows(again, "约人吃饭"));
    }

    @Test
    public void pickersOpenWhenThePhoneTurnsStillAnswerTheForm() throws Exception {
        Look.as("13800000001");
        // Building through an ActivityController keeps a handle on the activity, so recreate() can
        // tear it down and rebuild it as a turn of the phone would.
        org.robolectric.android.controller.ActivityController<TitleAct> c = org.robolectric.Robolectric.buildActivity(TitleAct.class,
                com.mdx.framework.util.ActivityLauncher.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), FrgReleaseAppointment.class, TitleAct.class)).setup();
        Look.tap(c.get(), R.id.rlayout_appoint_type);
        // The rebuild happens while the picker is open; choosing index 1 afterwards must still set
        // tv_appoint_type to paymentOptions[1] in the rebuilt activity.
        c.recreate();
        Screens.idle(500);
        ((android.widget.NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker)).setValue(1);
        pick();
        assertEquals(DateConstants.paymentOptions[1], ((TextView) c.get().findViewById(R.id.tv_appoint_type)).getText().toString());

        Look.tap(c.get(), R.id.rlayout_endtime);
        c.recreate();
        Screens.idle(500);
        // The end-time picker is confirmed at its default value, so only a non-empty text is
        // checked, not a particular time.
        pick();
        assertTrue(((TextView) c.get().findViewById(R.id.tv_endtime)).getText().length() > 0);
    }

    @Test
    public void photoWithoutEndTimeAsksForItAndNothingSpins() throws Exception {
        Look.as("13800000001");
        Activity form = Screens.open(FrgReleaseAppointment.class, TitleAct.class);
        Look.tap(form, R.id.rlayout_take_photo);
        // Item 0 of the photo alert is the take-a-photo choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // take a photo
        Look.tap(form, "完成"); // the end time is still empty
        Screens.idle(1500);
        // Every shown dialog is checked, so any ProgressDialog still showing after the refused
        // submit fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("a progress left up", d instanceof ProgressDialog && d.isShowing());
        assertEquals("请选择结束事件", Screens.toast());
        assertFalse(form.isFinishing());
    }
}
