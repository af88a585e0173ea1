/*
 * Exercises the market tab as a logged-in user against seeded posts. marketTab opens the home and
 * taps the 集市 tab. The tests then read 九成新自行车 from its list, search for it, comment on it and
 * report it. Replies come from worker threads, so every check goes through Ui.until or Ui.await.
 */
package com.app.taoxin.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgJishiDetail;
import com.app.taoxin.frg.FrgJishiResult;
import com.app.taoxin.frg.FrgJishiSearch;
import com.app.taoxin.frg.FrgJubao;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.activity.IndexAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The market tab (T-J46): browse, search, read a post and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /** The home with its market tab chosen, as a person taps it. */
    static Activity marketTab() throws Exception {
        Activity home = Screens.open(FrgCxHome.class, IndexAct.class);
        Ui.tap(home, "集市");
        return home;
    }

    @Test
    public void browseAndSearch() throws Exception {
        Ui.login("13800000001");
        Activity home = marketTab();
        Ui.await(home, "九成新自行车");

        Ui.view(home, R.id.btn_right).performClick();
        Activity search = Ui.follow(FrgJishiSearch.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("没有这种东西");
        search.findViewById(R.id.clkiv_search).performClick();
        // A keyword with no match gives only a toast, polled because it comes after the request
        // returns. The search screen stays open for the next query.
        assertTrue(Ui.until(() -> "亲，没有相关内容的集市帖子！".equals(ShadowToast.getTextOfLatestToast()), 10000));

        ((EditText) search.findViewById(R.id.et_search)).setText("自行车");
        search.findViewById(R.id.clkiv_search).performClick();
        Activity result = Ui.follow(FrgJishiResult.class);
        Ui.await(result, "九成新自行车");
    }

    @Test
    public void readAndComment() throws Exception {
        Ui.login("13800000001");
        Activity home = marketTab();
        Ui.tap(home, "九成新自行车");
        Activity detail = Ui.follow(FrgJishiDetail.class);
        Ui.await(detail, "九成新自行车");
        // The full nanoTime makes the comment text differ between runs, so await finds this
        // comment.
        String text = "还在吗 " + System.nanoTime();
        ((EditText) detail.findViewById(R.id.et_content)).setText(text);
        detail.findViewById(R.id.btn_discuss).performClick();
        // Any toast ends the wait. It must then be the success text, with the input cleared and
        // the comment shown.
        assertTrue(Ui.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) detail.findViewById(R.id.et_content)).getText().toString());
        Ui.await(detail, text);
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        Ui.login("13800000001");
        Activity report = Screens.open(FrgJubao.class, TitleAct.class, "id", "mi1"); // as the post's "举报" opens it
        Ui.await(report, "九成新自行车");
        View submit = report.findViewById(R.id.btn_tijiao);
        Ui.touch(submit);
        // With no reason chosen the send is expected to do nothing. Waiting 1.5 s without the
        // screen finishing is taken as that.
        assertFalse("no reason chosen: nothing is sent", Ui.until(report::isFinishing, 1500));

        report.findViewById(R.id.tv_qita).performClick(); // "other" needs a text
        // Clickability follows the text box: unclickable while it is empty, clickable once it has
        // text. The touch then sends, and the screen closes with a toast.
        assertFalse(submit.isClickable());
        ((EditText) report.findViewById(R.id.et_content)).setText("虚假价格");
        assertTrue(submit.isClickable());
        Ui.touch(submit);
        assertTrue(Ui.until(report::isFinishing, 10000));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
