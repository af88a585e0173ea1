/*
 * Follows the app's start under Robolectric. Loading ends at once and asks for the splash,
 * Fraloading in LoadingAct. About three seconds later the splash asks for the guide,
 * FraloadingYingDao in NoTitleAct. If the "lcwh_hasFisrt" preferences already hold data "1", it
 * asks for the home, FrgCxHome in IndexAct, instead. A screen is identified by its host activity
 * class together with the fragment class in the "className" extra.
 */
package com.app.taoxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.taoxin.act.Loading;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.Fraloading;
import com.app.taoxin.frg.FraloadingYingDao;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.LoadingAct;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start chain: launcher, splash, the guide on a first run only, then the home. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Returns the splash intent without starting it, so each test chooses how to start it: through
     * Screens.start, or through a controller it can recreate.
     */
    private static Intent splash() throws Exception {
        Activity loading = Screens.start(new Intent(RuntimeEnvironment.getApplication(), Loading.class));
        assertTrue(loading.isFinishing());
        Intent splash = Screens.next();
        assertScreen(splash, LoadingAct.class, Fraloading.class);
        return splash;
    }

    /**
     * The host is the intent's component; the fragment shown in it travels as the "className"
     * extra.
     */
    private static void assertScreen(Intent intent, Class<?> host, Class<?> screen) {
        assertEquals(host.getName(), intent.getComponent().getClassName());
        assertEquals(screen.getName(), intent.getStringExtra("className"));
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensTheHome() throws Exception {
        Activity splash = Screens.start(splash());
        // 3100 ms of looper time is just past the splash's three-second wait, so its request for
        // the next screen has been made.
        Screens.idle(3100);
        Intent guide = Screens.next();
        assertScreen(guide, NoTitleAct.class, FraloadingYingDao.class);
        assertTrue("the splash hands on and ends", splash.isFinishing());

        Activity pages = Screens.start(guide);
        // tapLastPage jumps the pager to its last page and clicks the first page view that has a
        // click listener; false would mean no page took the tap.
        assertTrue(Screens.tapLastPage(pages));
        assertScreen(Screens.next(), IndexAct.class, FrgCxHome.class);
        assertTrue(pages.isFinishing());
    }

    @Test
    public void laterRunSkipsTheGuide() throws Exception {
        // Writing the flag before the splash starts makes this a later run; commit writes it
        // synchronously, so the splash reads "1".
        RuntimeEnvironment.getApplication().getSharedPreferences("lcwh_hasFisrt", Context.MODE_PRIVATE)
                .edit().putString("data", "1").commit();
        Screens.start(splash());
        Screens.idle(3100);
        assertScreen(Screens.next(), IndexAct.class, FrgCxHome.class);
    }

    @Test
    public void turningThePhoneOnTheSplashStillOpensTheHome() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("lcwh_hasFisrt", Context.MODE_PRIVATE)
                .edit().putString("data", "1").commit();
        // A controller is used instead of Screens.start so that the splash can be recreated in
        // place.
        org.robolectric.android.controller.ActivityController<LoadingAct> c = Robolectric.buildActivity(LoadingAct.class, splash()).setup();
        Screens.idle(1000);
        // Recreating after 1000 ms of the roughly 3000 ms wait checks that the handover survives a
        // configuration change.
        c.recreate(); // within the splash's three seconds
        Screens.idle(3100);
        assertScreen(Screens.next(), IndexAct.class, FrgCxHome.class);
        // A second empty next() shows that the home was requested only once, not once per splash
        // instance.
        assertEquals("the home opens once", null, Screens.next());
    }
}
