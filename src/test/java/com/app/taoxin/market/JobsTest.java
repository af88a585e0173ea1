/*
 * Runs the job board against the server as logged-in users. A seeded post is opened and read, then
 * new posts are sent through publish. The board or the my-posts screen is then awaited until the
 * new title shows.
 */
package com.app.taoxin.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgFabuZhaopin;
import com.app.taoxin.frg.FrgFxRencai;
import com.app.taoxin.frg.FrgQiuzhiDetail;
import com.app.taoxin.frg.FrgWodeZhaoPin;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs (T-J51): list, detail, publish with the list refreshed; my job posts (U-J27). */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Fills the job form: kind "recruiting" (the list's first tab), title, text and phone, then sends. */
    static void publish(Activity form, String title, String phone) throws Exception {
        form.findViewById(R.id.clk_mLinearLayout_address).performClick();
        AlertDialog kind = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = kind.getListView();
        // getView builds a row view for position 1, so performItemClick has a view to pass with
        // that position and id.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        ((EditText) form.findViewById(R.id.mEditText_title)).setText(title);
        ((EditText) form.findViewById(R.id.mEditText_remark)).setText("周末兼职，日结");
        ((EditText) form.findViewById(R.id.mTextView_phone)).setText(phone);
        // Ui.view lays the form out first and returns only a visible view, so the send button must
        // be shown.
        Ui.view(form, R.id.mTextView_right).performClick();
    }

    @Test
    public void browseOpenAndPublish() throws Exception {
        Ui.login("13800000001");
        Activity jobs = Screens.open(FrgFxRencai.class, TitleAct.class);
        Ui.tap(jobs, "招聘服务员");
        Activity detail = Ui.follow(FrgQiuzhiDetail.class);
        Ui.await(detail, "月薪5000，包吃住");
        assertTrue(Ui.seen(detail).contains("13800000002"));

        jobs.findViewById(R.id.mImageButton_fabu).performClick();
        Activity form = Ui.follow(FrgFabuZhaopin.class);
        // nanoTime % 100000 gives 0 to 99999 (for example 1234567 gives 34567), so the title
        // differs between runs and await finds this run's post.
        String title = "招聘收银员" + System.nanoTime() % 100000;
        // A seven-digit phone is refused with a toast and the form stays open. With the full
        // 11-digit number, the same send closes it within 10 s.
        publish(form, title, "1380000");
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.mTextView_phone)).setText("13800000001");
        Ui.view(form, R.id.mTextView_right).performClick();
        assertTrue(Ui.until(form::isFinishing, 10000));
        Ui.await(jobs, title); // the list reloads on the form's message
    }

    @Test
    public void myJobPosts() throws Exception {
        Ui.login("13800000003");
        String title = "招聘家教" + System.nanoTime() % 100000;
        Activity form = Screens.open(FrgFabuZhaopin.class, TitleAct.class);
        publish(form, title, "13800000003");
        assertTrue(Ui.until(form::isFinishing, 10000));

        Activity jobs = Screens.open(FrgFxRencai.class, TitleAct.class);
        // User 3's own post is looked for under the board's right button, which leads to the
        // my-posts screen.
        Ui.view(jobs, R.id.btn_right).performClick();
        Activity mine = Ui.follow(FrgWodeZhaoPin.class);
        Ui.await(mine, title);
        assertFalse("only my own posts", Ui.seen(mine).contains("招聘服务员"));
    }
}
