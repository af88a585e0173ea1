package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgFxChoujiang;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J44/U-J18: a lottery draw takes the prize's credits from the user, and the lottery screen shows what is left. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Test
    public void drawSpendsCredits() throws Exception {
        Screens.login("13800000011");
        Activity a = Screens.open(FrgFxChoujiang.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(a, R.id.mTextView_jifen_2).length() > 0));
        int before = Integer.parseInt(Screens.text(a, R.id.mTextView_jifen_2));
        assertTrue(Ui.shows(a, "保温杯"));
        View draw = Ui.list(a).findViewById(R.id.firstItemButton);
        assertTrue(draw.performClick());
        Screens.idle(500);
        assertTrue(Screens.until(() -> Screens.text(a, R.id.mTextView_jifen_2).equals(String.valueOf(before - 200))));
    }
}
