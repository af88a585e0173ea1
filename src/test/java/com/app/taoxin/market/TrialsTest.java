/*
 * Applies for the seeded trial and checks what follows. apply opens the trials list, goes to the
 * trial's detail through the row's button and taps its state button until it reads 已申请，进店逛逛. Each
 * test logs in as a different user before applying. One test then checks the two tabs' row counts,
 * and the other sends a trial report with a picked photo and finds its text among the trial goods'
 * comments.
 */
package com.app.taoxin.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgComment;
import com.app.taoxin.frg.FrgLcFabuWodeshiyong;
import com.app.taoxin.frg.FrgLcWodeShiyong;
import com.app.taoxin.frg.FrgTxShiyong;
import com.app.taoxin.frg.FrgTxTryoutDetail;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Free trials: browse and apply (U-J17), then my trials and a trial report (T-J55). */
@RunWith(RobolectricTestRunner.class)
public class TrialsTest {

    /** From the trials list, opens the seed trial and applies for it; returns the trials list. */
    static Activity apply() throws Exception {
        Activity trials = Screens.open(FrgTxShiyong.class, TitleAct.class);
        Ui.await(trials, "芒果班戟免费试吃");
        Ui.view(trials, R.id.btn_apply).performClick(); // the row's "免费试用" button
        Activity detail = Ui.follow(FrgTxTryoutDetail.class);
        Ui.await(detail, "免费试用");
        TextView state = detail.findViewById(R.id.btn_state);
        // The new label is polled for up to 15 s after the click, and the toast is read once it
        // shows.
        state.performClick();
        Ui.await(detail, "已申请，进店逛逛");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        return trials;
    }

    @Test
    public void browseAndApply() throws Exception {
        Ui.login("13800000003");
        Activity trials = apply();
        trials.findViewById(R.id.mRadioButton_2_2).performClick(); // the second tab ("coming") lists trials of state 2 only
        FrgTxShiyong tabs = Ui.fragment(trials, FrgTxShiyong.class);
        // The tab click must also move the pager to page 1.
        assertEquals(1, tabs.mMViewPager.getCurrentItem());
        ListView second = Screens.find(tabs.view_2, ListView.class);
        assertTrue(Ui.until(() -> second.getAdapter() != null, 10000));
        // Ui.rows subtracts header and footer views. So 0 here means the second tab lists no
        // trial, and 1 means the first tab lists the seeded one only.
        assertEquals(0, Ui.rows(second));
        assertEquals(1, Ui.rows(Screens.find(tabs.view_1, ListView.class)));
    }

    @Test
    public void myTrialsAndReport() throws Exception {
        Ui.login("13800000002");
        Activity trials = apply();
        Ui.view(trials, R.id.btn_right).performClick();
        Activity mine = Ui.follow(FrgLcWodeShiyong.class);
        Ui.tap(mine, "申请成功，请填写试用评价！"); // the first tab, as it opens: the running trial, approved
        Activity form = Ui.follow(FrgLcFabuWodeshiyong.class);

        String text = "很好吃，奶油很新鲜 " + System.nanoTime() % 100000;
        ((EditText) form.findViewById(R.id.mEditText_remark)).setText(text);
        // Ui.seen lays the form out so the horizontal list has its add-photo ImageView to find.
        Ui.seen(form);
        Ui.find(form, android.widget.ImageView.class, R.id.mHorizontalListView).performClick(); // the add-photo slot
        Screens.idle(100);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The picker is asked for with request code 111 and answered with RESULT_OK and one
        // generated photo path.
        assertEquals(111, picker.requestCode);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", new ArrayList<>(Arrays.asList(Ui.photo("trial")))));
        Ui.view(form, R.id.btn_right).performClick();
        assertTrue(Ui.until(form::isFinishing, 15000));
        // Drains the intents asked for so far, the picker's among them.
        while (Screens.next() != null) { }

        Activity comments = Screens.open(FrgComment.class, TitleAct.class, "mid", "g4"); // the trial's goods
        Ui.await(comments, text);
    }
}
