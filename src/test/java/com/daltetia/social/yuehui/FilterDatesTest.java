package com.daltetia.social.yuehui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgYueHui;
import com.daltetia.social.Look;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Y1, U-J12: the dates list filtered by what a date is for (筛选 → 内容), its poster's sex and its day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FilterDatesTest {

    /** Opens the filter from the dates screen, taps a sex or a row (then picks index i of its picker) and applies it. */
    private static void filter(Activity dates, int tap, int i) throws Exception {
        more(Screens.find(dates.getWindow().getDecorView(), ActionBar.class)).performClick(); // the title bar's "more" menu
        Screens.idle(300);
        ShadowDialog.getLatestDialog().findViewById(com.daltetia.psocial.R.id.screen_appointment).performClick();
        Intent asked = Screens.next();
        Activity f = Screens.start(asked);
        Look.tap(f, tap);
        if (i >= 0) {
            Dialog d = ShadowDialog.getLatestDialog();
            ((NumberPicker) d.findViewById(R.id.picker)).setValue(i);
            d.findViewById(R.id.complete).performClick();
        }
        Look.tap(f, "完成");
        shadowOf(dates).receiveResult(asked, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        Screens.idle(500);
    }

    /** The last view of the bar that listens for taps: the one the screen added at the right. */
    private static View more(View v) {
        View found = v.hasOnClickListeners() ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = more(((ViewGroup) v).getChildAt(i));
                if (c != null) found = c;
            }
        }
        return found;
    }

    @Test
    public void onlyDatesMatchingTheFilterAreListed() throws Exception {
        Look.as(Ui.newUser());
        Activity dates = Screens.open(FrgYueHui.class, TitleAct.class);
        assertTrue(Look.shows(dates, "周五晚上一起看电影")); // 阿信's date to see a film (seed)
        filter(dates, R.id.rlayout_content, 1); // 吃饭
        assertTrue(Screens.until(() -> Look.text(dates, "周五晚上一起看电影") == null));
        filter(dates, R.id.rlayout_content, 2); // 看电影
        assertTrue(Look.shows(dates, "周五晚上一起看电影"));
        filter(dates, R.id.flayout_female, -1); // 女 + 看电影: 阿信 is a man
        assertTrue(Screens.until(() -> Look.text(dates, "周五晚上一起看电影") == null));
        filter(dates, R.id.flayout_male, -1); // 男 + 看电影
        assertTrue(Look.shows(dates, "周五晚上一起看电影"));
        filter(dates, R.id.rlayout_time, 1); // + 今天: it is in 2030
        assertTrue(Screens.until(() -> Look.text(dates, "周五晚上一起看电影") == null));
    }
}
