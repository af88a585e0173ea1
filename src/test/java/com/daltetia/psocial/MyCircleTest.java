/*
 * Tests that a post deleted from its detail screen leaves the "my circle" list at once and after a
 * reload. The test posts two texts through the feed helpers, clears the framework executor, opens
 * FrgWodeXinquanzi without extras, and deletes one of the posts.
 */
package com.daltetia.psocial;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.app.taoxin.Screens;
import com.daltetia.psocial.frg.FrgWodeXinquanzi;
import com.daltetia.social.Look;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P8: my circle (FraMain opens FrgWodeXinquanzi with no extras); a post deleted from its detail leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class MyCircleTest {

    /**
     * The feed's right button opens the compose screen; the helper waits until that screen
     * finishes, so the post is sent before the next step.
     */
    static void post(Activity feed, String text) throws Exception {
        Look.tap(feed, R.id.btn_right);
        Activity post = Screens.startNext(500);
        ((EditText) post.findViewById(R.id.mEditText)).setText(text);
        Look.tap(post, R.id.btn_right);
        assertTrue(Screens.until(post::isFinishing));
    }

    @Test
    public void postDeletedFromMyCircleLeavesIt() throws Exception {
        Activity feed = FriendCircleTest.feed("13800000003");
        // The two prefixes differ, so the texts stay distinct even if both nanoTime calls return
        // the same value.
        String kept = "kept " + System.nanoTime(), gone = "gone " + System.nanoTime();
        post(feed, kept);
        post(feed, gone);
        // the person leaves the feed (its screen leaves the message bus) and opens my circle
        com.mdx.framework.FrameworkInit.executor.clear();

        Activity mine = Screens.open(FrgWodeXinquanzi.class, NoTitleAct.class);
        assertTrue(Look.shows(mine, kept));
        Look.tap(mine, gone);
        Activity detail = Screens.startNext(1000);
        Look.tap(detail, R.id.mTextView_del);
        assertTrue(Screens.until(detail::isFinishing));
        // The list drops the deleted post while it stays open, without being reopened.
        assertTrue(Screens.until(() -> Look.text(mine, gone) == null));
        // Only the tapped post is removed.
        assertTrue("the other post stays", Look.text(mine, kept) != null);

        // A fresh screen reloads from the backend, which shows that the deletion was stored.
        Activity again = Screens.open(FrgWodeXinquanzi.class, NoTitleAct.class);
        assertTrue(Look.shows(again, kept));
        assertNull(Look.text(again, gone));
    }
}
