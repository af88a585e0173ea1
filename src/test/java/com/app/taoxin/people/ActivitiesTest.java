/*
 * Exercises the nearby-activities screens as a logged-in user under a tall screen configuration.
 * One test follows a listed activity and finds it under the followed tab of the user's own
 * activities. The other fills the create form step by step (name, poster, start and end times,
 * address, linked group, category, photos), saves it, and checks that the new title is listed
 * nearby and on the linked group's page. Screens opened by taps are collected with
 * Screens.startNext, given a wait in milliseconds.
 */
package com.app.taoxin.people;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgFujiaHuodong;
import com.daltetia.ouyu.frg.FrgPersongroupinfo;
import com.daltetia.social.Look;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** U-J37, T-J48, O5: "nearby activities": a user follows one and finds it under "my activities"; a user creates one and it is listed, also on its group's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ActivitiesTest {

    /**
     * The follow button is clicked on the row itself, and a short idle lets the follow request
     * finish before the list of own activities is opened.
     */
    @Test
    public void followedActivityIsAmongMyFollowedActivities() throws Exception {
        Look.as(Ui.newUser());
        Activity near = Screens.open(FrgFujiaHuodong.class, TitleAct.class);
        Look.row(near, "周六西湖夜跑").findViewById(R.id.focusButton).performClick();
        Screens.idle(300);

        Look.tap(near, R.id.moreText);
        Activity mine = Screens.startNext(800);
        Look.tap(mine, R.id.mRadioButton_c); // followed
        assertTrue(Look.shows(mine, "周六西湖夜跑"));
    }

    /** Taps the picker's "确定". */
    private static void sure(android.view.View v) throws Exception {
        // Walks the dialog's view tree depth-first and clicks every Button whose text is 确定; views
        // that are neither buttons nor groups are skipped.
        if (v instanceof android.widget.Button && "确定".contentEquals(((android.widget.Button) v).getText())) v.performClick();
        else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sure(((android.view.ViewGroup) v).getChildAt(i));
    }

    @Test
    public void createdActivityIsListedNearby() throws Exception {
        Look.as("13800000002"); // 阿信, in the group 西湖跑团 the activity is linked to
        Activity near = Screens.open(FrgFujiaHuodong.class, TitleAct.class);
        Look.tap(near, R.id.btn_right);
        Activity form = Screens.startNext(500);
        // The remainder of nanoTime adds up to five digits, so the title differs from titles left
        // by earlier runs and the later list checks find this activity.
        String title = "湖边骑行" + System.nanoTime() % 100000;
        ((EditText) form.findViewById(R.id.mEditText_name)).setText(title);
        Look.tap(form, R.id.mMImageView_haibao);
        // Picks the first entry of the image-source dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // take a photo
        for (int id : new int[] {R.id.clk_mTextView_startime, R.id.clk_mTextView_endtime}) {
            Look.tap(form, id);
            // Each time picker opens as the latest dialog and is confirmed with its current value
            // before the next field is tapped.
            sure(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        Look.tap(form, R.id.clk_mLinearLayout_address);
        Look.tap(Screens.startNext(1500), "文三路1号");
        Look.tap(form, R.id.clk_mLinearLayout_guanlian);
        Look.tap(Screens.startNext(800), "西湖跑团");
        Look.tap(form, R.id.clk_mLinearLayout_leibie);
        Look.tap(Screens.startNext(800), "户外");
        // photos: the add button at the end of the photo row
        android.view.ViewGroup row = form.findViewById(R.id.mHorizontalListView);
        // The add button is the last child of the photo row, after any photos already added.
        row.getChildAt(row.getChildCount() - 1).findViewById(R.id.mMImageView).performClick();
        Screens.idle(300);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Answers the picker with a result whose data extra is a list holding the path of a small
        // temporary file, as a photo picker would return.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // On failure the message lists every text on the form, to show which choice did not take.
        assertTrue(Screens.texts(form).toString(), Look.shows(form, "西湖跑团") && Look.shows(form, "户外"));

        Look.tap(form, R.id.btn_right);
        // Saving closes the form, and only then is the nearby list checked for the new title.
        assertTrue(Screens.until(form::isFinishing));
        assertTrue(Look.shows(near, title));

        // the group's page lists it under 关联活动 (opened through the home's hook)
        Screens.open(FrgCxHome.class, IndexAct.class);
        // Group 901 is the group the activity was linked to above.
        Activity group = Screens.open(FrgPersongroupinfo.class, NoTitleAct.class, "mid", "901");
        EditText groupName = group.findViewById(com.daltetia.ouyu.R.id.persongroupinfo_tvqunming);
        // Waits for the group's name to load, which shows the page has its data before its rows
        // are used.
        assertTrue(Screens.until(() -> groupName.getText().length() > 0));
        // Drains the screens already started, so the startNext below returns the one opened by the
        // linked-activities tap.
        while (Screens.next() != null) { }
        Look.tap(group, com.daltetia.ouyu.R.id.mRelativeLayout_guanlianhuodong);
        assertTrue(Look.shows(Screens.startNext(800), title));
    }
}
