package com.daltetia.social.yuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgYueHui;
import com.daltetia.social.Look;
import com.daltetia.social.yuehui.frg.FrgAppointmentDetail;
import com.daltetia.social.yuehui.frg.FrgMyAppointments;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Y3, Y4: a user signs up for a listed date (its place opens the store it names); its publisher finds the user among the date's applicants; the user withdraws. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class SignUpDateTest {

    @Test
    public void signUpShowsAmongThePublishersApplicants() throws Exception {
        String b = Ui.newUser();
        String bName = (String) Screens.row("users", "phone", b).get("nickName");
        Look.as(b);
        Ui.home(); // the home joins the date's place to the store page (DateTextUtils.emojiView)
        while (Screens.next() != null) { }
        Activity dates = Screens.open(FrgYueHui.class, TitleAct.class);
        Look.tap(dates, "周五晚上一起看电影"); // a date of 阿信 (seed)
        Activity detail = Screens.startNext(800);
        // its place opens the store it names
        TextView address = detail.findViewById(R.id.tv_address);
        assertTrue(Screens.until(() -> address.getText().length() > 0)); // the date has come
        String place = address.getText().toString();
        Look.tap(detail, R.id.image);
        Intent store = Screens.next();
        assertEquals(FrgStoreDetail.class.getName(), store.getStringExtra("className"));
        assertEquals(place, Screens.row("stores", "id", store.getStringExtra("mid")).get("title"));
        Look.tap(detail, R.id.apply);
        assertTrue(Look.shows(detail, "放弃报名"));
        assertTrue(Look.shows(detail, "报名1"));

        Look.as("13800000002");
        Activity mine = Screens.open(FrgMyAppointments.class, TitleAct.class);
        Look.tap(mine, "人报名");
        Activity my = Screens.startNext(800);
        Look.tap(my, R.id.rbtn_apply);
        assertTrue(Look.shows(my, bName));

        // the same button withdraws the sign-up
        Look.as(b);
        Activity again = Screens.open(FrgYueHui.class, TitleAct.class);
        Look.tap(again, "周五晚上一起看电影");
        Activity back = Screens.startNext(800);
        assertTrue(Look.shows(back, "放弃报名"));
        Look.tap(back, R.id.apply);
        assertTrue(Screens.until(() -> "已放弃报名".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Look.shows(back, "报名0"));
    }

    @Test
    public void myDatesStayWhenThePhoneTurns() throws Exception {
        Look.as("13800000002");
        org.robolectric.android.controller.ActivityController<TitleAct> c = org.robolectric.Robolectric.buildActivity(TitleAct.class,
                com.mdx.framework.util.ActivityLauncher.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), FrgMyAppointments.class, TitleAct.class)).setup();
        assertTrue(Look.shows(c.get(), "人报名")); // 阿信's own date (seed)
        c.recreate();
        assertTrue(Look.shows(c.get(), "人报名"));
    }

    @Test
    public void aDateWithNoVisitsNorCommentsOpens() throws Exception {
        String a = Ui.newUser();
        Map<String, Object> pub = Screens.row("users", "phone", a);
        String info = "quiet" + System.nanoTime();
        Screens.post("SSocialDateAdd", "userid=" + pub.get("id") + "&verify=" + pub.get("verify") + "&type=AA&item=看电影&info=" + info + "&address=shop&time=2030-06-01+19:30");
        Look.as(a);
        // its publisher opens it from the dates list, as the list's rows do: their own look counts no visit
        Activity detail = Screens.open(FrgAppointmentDetail.class, TitleAct.class, "id", Screens.row("dates", "info", info).get("id"));
        MPageListView list = detail.findViewById(R.id.listview);
        assertTrue(Look.shows(detail, "看过0"));
        assertTrue(Screens.until(() -> list.getListAdapter() != null)); // its list of visits, empty, has come
        Object visits = list.getListAdapter();
        Look.tap(detail, R.id.rbtn_comment);
        assertTrue(Screens.until(() -> list.getListAdapter() != visits)); // and its list of comments, empty too
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("it shows without an error alert", d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()); // 加载中... is no error
    }

    @Test
    public void publisherScrollsThroughManyApplicants() throws Exception {
        String a = Ui.newUser();
        Map<String, Object> pub = Screens.row("users", "phone", a);
        String info = "applicants" + System.nanoTime();
        Screens.post("SSocialDateAdd", "userid=" + pub.get("id") + "&verify=" + pub.get("verify") + "&type=AA&info=" + info + "&address=shop&time=2030-06-01+19:30");
        Object date = Screens.row("dates", "info", info).get("id");
        String last = null;
        for (int i = 0; i < 20; i++) {
            Map<String, Object> u = Screens.row("users", "phone", Ui.newUser());
            Screens.post("SSocialDateApply", "id=" + date + "&userid=" + u.get("id") + "&verify=" + u.get("verify"));
            last = (String) u.get("nickName");
        }
        Look.as(a);
        Activity mine = Screens.open(FrgMyAppointments.class, TitleAct.class);
        Look.tap(mine, "20人报名");
        Activity my = Screens.startNext(800);
        Look.tap(my, R.id.rbtn_apply);
        ListView list = my.findViewById(R.id.listview);
        assertTrue(Screens.until(() -> list.getCount() > 20)); // the applicants have come
        for (int i = 0; i < 40 && list.getLastVisiblePosition() < list.getCount() - 1; i++) { // a finger scrolls down: rows that leave the top come back for the rows below
            list.scrollListBy(60);
            Screens.idle(50);
        }
        assertTrue(Look.shows(my, last));
    }
}
