package com.app.taoxin.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgFxFujindequn;
import com.app.taoxin.frg.FrgTxFriendList;
import com.daltetia.social.Look;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * T-J49, T-J50: from "my groups" a user creates a group in four steps (name, place, category, photo, then notice); it is among my groups with its
 * notice and photo, and among the groups near by, with its distance, also under its top category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class GroupsTest {

    @Test
    public void createdGroupIsAmongMyGroups() throws Exception {
        Look.as(Ui.newUser());
        Screens.open(FrgCxHome.class, IndexAct.class); // the home sets the chat screen's hooks
        Activity friends = Screens.open(FrgTxFriendList.class, TitleAct.class);
        Look.tap(friends, R.id.lin_qz);
        Activity mine = Screens.startNext(800);
        Look.tap(mine, R.id.btn_right);
        Activity form = Screens.startNext(300);

        String name = "夜跑群" + System.nanoTime() % 100000;
        ((EditText) form.findViewById(R.id.mEditText)).setText(name);
        Look.tap(form, R.id.btn_right);
        Look.tap(form, R.id.mTextView_fujin);
        Activity places = Screens.startNext(1500);
        Look.tap(places, "文三路1号"); // 老街火锅
        assertTrue(Look.shows(form, "文三路1号"));
        Look.tap(form, R.id.btn_right);
        Look.tap(form, R.id.mLinearLayout_3);
        Activity cates = Screens.startNext(800);
        Look.tap(cates, "美食"); // opens its sub-categories
        Look.tap(cates, "火锅");
        assertTrue(Look.shows(form, "火锅"));
        Look.tap(form, R.id.btn_right);
        Look.tap(form, R.id.mTextView_shangchuan);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // take a photo
        Screens.idle(300);
        Look.tap(form, R.id.btn_right);
        ((EditText) form.findViewById(R.id.mEditText_remark)).setText("每周三晚上");
        Look.tap(form, R.id.btn_right);
        assertTrue(Screens.until(form::isFinishing));

        assertTrue(Look.shows(mine, name));
        com.mdx.framework.widget.MImageView photo = Look.row(mine, name).findViewById(R.id.mMImageView);
        assertTrue("its photo", photo.getObj() != null && !photo.getObj().toString().isEmpty());
        // its chat's info button opens the group's page, with the notice
        Look.tap(mine, name);
        Activity chat = Screens.startNext(1500);
        Screens.find(chat.getWindow().getDecorView(), android.widget.ImageView.class).performClick();
        Activity info = Screens.startNext(1500);
        EditText notice = info.findViewById(com.daltetia.ouyu.R.id.mTextView_gonggao);
        assertTrue(Screens.until(() -> "每周三晚上".equals(notice.getText().toString())));

        // 附近的群 (the social hub's entry) shows how far it is, and its top category 美食 lists it too
        Activity near = Screens.open(FrgFxFujindequn.class, TitleAct.class);
        assertEquals("0m", ((TextView) Look.row(near, name).findViewById(R.id.distanceText)).getText().toString());
        Look.tap(near, "美食");
        assertTrue(Look.shows(Screens.startNext(800), name));
    }
}
