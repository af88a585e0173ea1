/*
 * Posts twelve comments with a unique tag on store s3, one after another, counting each reply in
 * posted. The first test opens the store's comment list and expects ten rows on page 1. It then
 * scrolls to the end until the list reports no further page, checks that each tagged comment shows
 * exactly once, and taps the all tab, which must load page 1 into a new adapter. The second test
 * records every reply the list takes through setOnDataLoaded. It then asks for the next page and
 * pulls down before that page is shown, and every recorded reply must show page 1's rows.
 */
package com.mdx.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgUserComment;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MGetStoreComment;
import com.mdx.framework.Fw;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A paged list (MPageListView + the app's provider) fills from the server and loads its next page on scroll. */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    @Test
    public void storeCommentsFillPageOneAndTheNextPageComesOnScroll() throws Exception {
        String tag = "paging-" + System.nanoTime();
        postTwelveComments(tag);

        Activity a = Screens.open(FrgUserComment.class, TitleAct.class, "mid", "s3");
        MPageListView list = (MPageListView) a.findViewById(R.id.mPageListView);
        Screens.until(() -> list.getListAdapter() != null);
        // The adapter object is kept so that the tab tap later can be seen to install a different
        // one.
        ArrayItemAdapter<?> rows = list.getListAdapter();
        assertEquals("page 1 holds ten comments", 10, rows.getCount());
        assertEquals(1, list.getPage());
        assertTrue(list.isHavepage());
        // With ten rows per page, not all twelve tagged comments fit on page 1.
        assertTrue(mine(rows, tag).size() < 12);

        // The guard stops the loop after at most ten scrolls if the list keeps reporting another
        // page.
        int guard = 0;
        while (list.isHavepage() && guard++ < 10) {
            int before = rows.getCount();
            Fw.scrollToEnd(a, list);
            // before is taken anew each pass, so each scroll must add rows beyond what the
            // previous page left.
            Screens.until(() -> rows.getCount() > before);
            assertTrue("scrolling to the end adds the next page", rows.getCount() > before);
        }
        assertTrue(list.getPage() >= 2);
        assertFalse(list.isHavepage());
        // Only comments starting with the tag are counted, so rows from other runs do not matter;
        // a comment repeated across pages would push the count past 12.
        assertEquals("each of the twelve comments shows once", 12, mine(rows, tag).size());

        // the "all" tab loads page 1 again: its rows replace the pages shown
        a.findViewById(R.id.ll_quanbu).performClick();
        assertTrue(Screens.until(() -> list.getListAdapter() != rows));
        assertEquals(10, list.getListAdapter().getCount());
        assertEquals(1, list.getPage());
    }

    @Test
    public void aPullWhileTheNextPageIsOnItsWayShowsPageOne() throws Exception {
        postTwelveComments("pull-" + System.nanoTime());
        Activity a = Screens.open(FrgUserComment.class, TitleAct.class, "mid", "s3");
        MPageListView list = (MPageListView) a.findViewById(R.id.mPageListView);
        Screens.until(() -> list.getListAdapter() != null);
        // An empty tag matches every comment, so pageOne is "1:" followed by the list of all ten
        // comment texts, in order.
        String pageOne = "1:" + mine(list.getListAdapter(), "");
        assertEquals(10, list.getListAdapter().getCount());
        // each reply the list takes: the page it takes it for and the rows it shows then
        List<String> taken = new ArrayList<>();
        list.setOnDataLoaded(r -> taken.add(list.getPage() + ":" + mine(list.getListAdapter(), "")));

        // on a slow network I scroll to the end, go back up and pull before the next page has come
        synchronized (Screens.db()) {
            Fw.scrollToEnd(a, list);
            Screens.idle(300);
            list.setSelection(0);
            Screens.layout(a, 3000);
            long t = SystemClock.uptimeMillis();
            // A drag from y 100 down to y 500 in 20 px steps, with event times rising with y, then
            // a release at 500.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            for (int y = 120; y <= 500; y += 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_UP, 100, 500, 0));
            Screens.idle(300);
        }
        assertTrue(Screens.until(() -> !taken.isEmpty()));
        // The extra 1500 ms gives a late next-page reply time to arrive, and any entry it leaves
        // must still equal pageOne.
        Screens.idle(1500);
        for (String s : taken) {
            assertEquals("the pull shows page 1, not the page asked for before it", pageOne, s);
        }
        // Only page 1 is shown, so the list must still report a further page.
        assertTrue(list.isHavepage());
    }

    /** Twelve comments on store s3, each with the tag, posted as a signed-in user. */
    private void postTwelveComments(String tag) throws Exception {
        Screens.login("13800000002");
        for (int i = 1; i <= 12; i++) {
            // "Posted" names the reply method on this test; the other arguments are the store id,
            // a rating of 4.0 and the tagged text numbered #1 to #12.
            ProtoFactory.createAddStoreComment().load(RuntimeEnvironment.getApplication(), this, "Posted", "s3", 4.0, tag + " #" + i, "", "", 0.0);
            final int n = i;
            // Each post waits for its own reply before the next is sent, so the comments are
            // posted in order #1 to #12.
            Screens.until(() -> posted >= n);
        }
        assertEquals(12, posted);
    }

    private static List<String> mine(ArrayItemAdapter<?> rows, String tag) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows hold MGetStoreComment items; a comment is kept only if its text starts with the
            // tag.
            String c = ((MGetStoreComment) rows.getItem(i)).comment;
            if (c.startsWith(tag)) out.add(c);
        }
        return out;
    }

    /**
     * Counted by Posted, one increment per reply.
     */
    private int posted;

    /** Reply of each comment post, named in the load call. */
    public void Posted(com.mdx.framework.server.api.ApiResult r) {
        posted++;
    }
}
