package com.app.taoxin.people;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgShejiao;
import com.daltetia.social.Look;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** U-J38, T-J50, U-J11: the social hub (home nav type 16) lists people near me; its filter narrows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class SocialHubTest {

    @Test
    public void hubListsNearbyPeopleAndTheFilterNarrowsThem() throws Exception {
        Look.as("13800000002"); // 阿信 is active now
        Look.as("13800000001");
        Activity hub = Screens.open(FrgShejiao.class, NoTitleAct.class);
        assertTrue(Look.shows(hub, "阿信"));
        assertTrue(Look.shows(hub, "莉莉"));
        assertTrue("nearest first", Look.row(hub, "券友").getTop() < Look.row(hub, "阿信").getTop()); // 券友 is where I am

        filter(hub, R.id.rbtn_nv); // women only
        assertTrue(Screens.until(() -> Look.text(hub, "阿信") == null));
        assertTrue(Look.shows(hub, "莉莉"));
        filter(hub, R.id.rbtn_min); // active in the last 30 minutes
        assertTrue(Screens.until(() -> Look.text(hub, "莉莉") == null));
        assertTrue(Look.shows(hub, "阿信"));
    }

    /** Opens the hub's filter, checks one choice and confirms it. */
    private static void filter(Activity hub, int choice) throws Exception {
        Look.tap(hub, R.id.btn_right);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.pop_txshaixuan_ly_shaixuan).performClick();
        Screens.idle(300);
        Activity filter = Screens.startNext(500);
        ((RadioButton) filter.findViewById(choice)).setChecked(true);
        Look.tap(filter, R.id.btn_queding);
        assertTrue(filter.isFinishing());
    }
}
