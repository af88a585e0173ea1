/*
 * Checks that push broadcasts, a home banner and a "jump" extra open their targets. push sends a
 * "hongbao1" broadcast whose data JSON holds redirectType and redirectContent. Type 2 opens a
 * goods detail and type 3 a store detail, each with the content as mid. assertOpens reads the next
 * started intent, so the queue is drained first. A second test checks that a new goods target
 * finishes the goods page already open.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.service.NavigationTarget;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.banner.CirleCurr;
import com.mdx.framework.widget.MImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** T-J6: push and banner targets open their pages through utils/Navigator (push broadcast, "jump" extra, home banner). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PushTargetTest {

    /**
     * A null intent fails the class check first, before getStringExtra could throw.
     */
    private static void assertOpens(Class<?> screen, String mid) {
        Intent i = Screens.next();
        assertEquals(screen.getName(), i == null ? null : i.getStringExtra("className"));
        assertEquals(mid, i.getStringExtra("mid"));
    }

    private static void push(int type, String content) throws Exception {
        // The content goes between quotes without escaping, so it must contain no quote or
        // backslash.
        Intent push = new Intent("hongbao1").putExtra("data", "{\"redirectType\":" + type + ",\"redirectContent\":\"" + content + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Gives the receiver time to handle the broadcast and start its screen.
        Screens.idle(300);
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void pushJumpAndBannerOpenTheirTargets() throws Exception {
        Activity home = Ui.home();
        while (Screens.next() != null) { }
        push(2, "g2");
        assertOpens(FrgGoodsDetail.class, "g2");
        push(3, "s2");
        assertOpens(FrgStoreDetail.class, "s2");

        // The banner's ViewPager fills asynchronously, so the test waits until it has pages.
        CirleCurr banner = Screens.find(home.getWindow().getDecorView(), CirleCurr.class);
        assertTrue(Screens.until(() -> Screens.find(banner, ViewPager.class).getChildCount() > 0));
        ViewPager pages = Screens.find(banner, ViewPager.class);
        View store = null;
        for (int k = 0; k < pages.getChildCount(); k++) {
            MImageView img = Screens.find(pages.getChildAt(k), MImageView.class);
            // Picks the page whose image object is img-banner-1, which must lead to store s1.
            if ("img-banner-1".equals(img.getObj())) store = img;
        }
        Screens.tap(store);
        assertOpens(FrgStoreDetail.class, "s1");

        // Opens the shell with a goods target in "jump". The loop skips other screens the shell
        // starts until the goods detail appears, and fails if the queue runs dry first.
        Screens.open(FrgCxHome.class, IndexAct.class, "jump", new NavigationTarget(2, "g1"));
        while (true) {
            Intent i = Screens.next();
            assertTrue("the jump target opens", i != null);
            if (FrgGoodsDetail.class.getName().equals(i.getStringExtra("className"))) {
                assertEquals("g1", i.getStringExtra("mid"));
                break;
            }
        }
    }

    @Test
    public void aSecondTargetReplacesTheOpenPageOfItsKind() throws Exception {
        Ui.home();
        Activity first = Screens.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g1");
        while (Screens.next() != null) { }
        push(2, "g2");
        assertOpens(FrgGoodsDetail.class, "g2");
        // The g1 goods page must be finishing once the g2 page has started.
        assertTrue("the open goods page gives way", first.isFinishing());
    }
}
