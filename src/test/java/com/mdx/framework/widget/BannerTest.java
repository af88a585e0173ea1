/*
 * Checks the home banner against the test server. homeBanner opens FrgCxHome in IndexAct and
 * polls, laying out each time, until a CirleCurr appears whose ViewPager has an adapter. The first
 * test compares every page view the pager holds with the bitmap downloaded from the server for the
 * id stored in that view. The second test reads which dot is filled by drawing the indicator into
 * a bitmap, which needs the native graphics mode for real pixels, and follows it through page
 * changes and one automatic turn.
 */
package com.mdx.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgCxHome;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.widget.banner.CirleCurr;
import com.mdx.framework.widget.viewpagerindicator.CirclePageIndicator;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home's banner (CategoryBannerHolder's CirleCurr): its pages show images by id from the server and its dots follow them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerTest {

    /**
     * The activity comes back through the one-slot array because the return value is the banner.
     */
    private static CirleCurr homeBanner(Activity[] out) throws Exception {
        Screens.server();
        Activity home = Screens.open(FrgCxHome.class, IndexAct.class);
        out[0] = home;
        CirleCurr[] banner = new CirleCurr[1];
        Screens.until(() -> {
            Screens.layout(home, 3000);
            banner[0] = Screens.find(home.getWindow().getDecorView(), CirleCurr.class);
            // Both must hold: a banner without a pager adapter has no pages to check yet.
            return banner[0] != null && Screens.find(banner[0], ViewPager.class).getAdapter() != null;
        });
        assertNotNull("the home shows its banner", banner[0]);
        return banner[0];
    }

    /** The image the server holds under id, fetched over HTTP as any client would. */
    private static Bitmap serverImage(String id) throws Exception {
        // The base URL comes from the taoxin.server.url system property; try-with-resources closes
        // the stream even if decoding fails.
        try (InputStream in = new URL(System.getProperty("taoxin.server.url") + "/download.do?id=" + id).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void bannerPagesShowTheirImagesByIdFromTheServer() throws Exception {
        Activity[] home = new Activity[1];
        ViewPager pager = Screens.find(homeBanner(home), ViewPager.class);
        assertEquals("two home banners in the seed", 2, pager.getAdapter().getCount());
        // getChildCount covers only the page views the pager has created, not every adapter
        // position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            MImageView v = Screens.find(pager.getChildAt(i), MImageView.class);
            Bitmap expected = serverImage((String) v.getObj());
            // sameAs requires equal size, configuration and pixels, so a placeholder or a
            // different image fails.
            assertTrue("page " + i + " shows the server's " + v.getObj(), Screens.until(() -> v.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(expected)));
        }
    }

    /** Which dot is filled, as a person sees it: 0 when the opaque dot is in the left half, 1 in the right. */
    private static int filledDot(CirclePageIndicator dots) {
        Bitmap b = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(b));
        int left = 0, right = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only fully opaque pixels count; anything partly transparent is ignored.
                if (Color.alpha(b.getPixel(x, y)) == 255) {
                    // For a width of 40, columns 0 to 19 count as left and 20 to 39 as right.
                    if (x < b.getWidth() / 2) left++;
                    else right++;
                }
            }
        }
        // This guards against a blank drawing, which would otherwise report dot 1 because 0 > 0 is
        // false.
        assertTrue("one dot is filled", left + right > 0);
        // A tie between the halves reports dot 1.
        return left > right ? 0 : 1;
    }

    @Test
    public void dotsFollowThePages() throws Exception {
        Activity[] home = new Activity[1];
        CirleCurr banner = homeBanner(home);
        ViewPager pager = Screens.find(banner, ViewPager.class);
        CirclePageIndicator dots = Screens.find(banner, CirclePageIndicator.class);
        Screens.layout(home[0], 3000);
        assertTrue("a dot per page", dots.getWidth() > 0);
        // false jumps straight to page 0 without a scroll animation.
        pager.setCurrentItem(0, false);
        assertEquals(0, filledDot(dots));
        pager.setCurrentItem(1);
        assertEquals("moved to page 2", 1, filledDot(dots));

        // a touch restarts the banner's 2 s wait; then it turns on its own, back from the last page, once
        long t = SystemClock.uptimeMillis();
        // A cancel at 0,0 is enough to count as a touch for the banner without starting a drag.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // 2100 ms covers the 2 s wait plus a margin, and the turn from page 1, the last of two,
        // wraps back to page 0.
        Screens.idle(2100);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, filledDot(dots));
    }
}
