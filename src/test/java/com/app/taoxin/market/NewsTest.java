/*
 * Checks screens that show server pages or lists: the news feed, the poll and quiz web screens and
 * the staff-aid news activity. Robolectric's WebView renders nothing, so web screens are checked
 * through the URL they last loaded, fetched again by Ui.page. Their WebViewClient is also called
 * directly, as a page link would call it. Most tests log in first, while the staff-aid tests only
 * call Screens.server().
 */
package com.app.taoxin.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.act.ActClZhigongbangfu;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgToupiao;
import com.app.taoxin.frg.FrgTopNews;
import com.app.taoxin.frg.FrgWenda;
import com.app.taoxin.frg.FrgYue;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.ConfigParser;
import com.mdx.framework.config.ServerConfig;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The news feed (U-J15), polls (U-J13) and quizzes (U-J14) on the server's pages, staff aid news (T-J54). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsFeed() throws Exception {
        Ui.login("13800000001");
        Activity news = Screens.open(FrgTopNews.class, NoTitleAct.class, "title", ""); // as the home's notice block opens it
        Ui.tap(news, "五一消费券发放");
        Activity page = Ui.follow(FrgPtDetail.class);
        WebView web = Screens.find(page.getWindow().getDecorView(), WebView.class);
        // Ui.page returns the loaded URL, a newline and the body, and fails on any status but 200.
        // startsWith therefore checks the URL the feed item opened.
        assertTrue(Ui.page(web).startsWith(ServerConfig.getServerUrl() + "/singlePage?code=news1"));
    }

    @Test
    public void newsFeedWhenTheServerRefusesItsBanner() throws Exception {
        Ui.login("13800000001");
        // ConfigParser.load replaces the banner request's path with /api/none. The finally block
        // loads /api/{name} back even when await throws.
        ConfigParser.load(new ByteArrayInputStream("SSocialFocusList.path=/api/none".getBytes())); // the banner's request: an error reply
        try {
            Activity news = Screens.open(FrgTopNews.class, NoTitleAct.class, "title", "");
            // The feed item must still show after the banner's request fails.
            Ui.await(news, "五一消费券发放");
        } finally {
            ConfigParser.load(new ByteArrayInputStream("SSocialFocusList.path=/api/{name}".getBytes()));
        }
    }

    @Test
    public void pollPage() throws Exception {
        Ui.login("13800000001");
        Activity poll = Screens.open(FrgToupiao.class, NoTitleAct.class); // as the home's vote icon opens it
        WebView web = poll.findViewById(R.id.webView);
        String page = Ui.page(web);
        assertTrue(page, page.startsWith(ServerConfig.getServerUrl() + "/m/toupiao/list?id=u1"));
        assertTrue(page.contains("/m/toupiao/list"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerConfig.getServerUrl() + "/m/toupiao/detail?id=1");
        assertEquals(ServerConfig.getServerUrl() + "/m/toupiao/detail?id=1", shadowOf(web).getLastLoadedUrl());
        assertFalse(poll.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "taoxin://back"); // the page's way out
        assertTrue(poll.isFinishing());
    }

    @Test
    public void quizPageBackAndJump() throws Exception {
        Ui.login("13800000001");
        Activity quiz = Screens.open(FrgWenda.class, NoTitleAct.class); // as the home's quiz icon opens it
        WebView web = quiz.findViewById(R.id.webView);
        assertTrue(Ui.page(web).startsWith(ServerConfig.getServerUrl() + "/m/dati/list?id=u1"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerConfig.getServerUrl() + "/m/dati/question?id=1");
        // Once a question page was loaded, back opens a confirm dialog instead of closing, and its
        // quit button finishes the screen.
        quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue("away from the start page, back asks first", sure != null && sure.isShowing());
        assertFalse(quiz.isFinishing());
        sure.findViewById(R.id.mTitle_dialog_quit).performClick();
        assertTrue(quiz.isFinishing());

        Activity again = Screens.open(FrgWenda.class, NoTitleAct.class);
        WebView web2 = again.findViewById(R.id.webView);
        shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "taoxin://jump"); // a won prize: to my wallet
        assertEquals(FrgYue.class.getName(), Screens.next().getStringExtra("className"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void staffAidNews() throws Exception {
        Screens.server();
        Activity aid = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActClZhigongbangfu.class)); // as the home's type-33 icon does
        Ui.await(aid, "困难职工帮扶申请开始受理");
        assertTrue(Ui.seen(aid).contains("职工帮扶"));
    }

    @Test
    public void staffAidNewsStayWhenThePhoneTurns() throws Exception {
        Screens.server();
        // setup() takes the activity through create, start and resume. recreate() then destroys it
        // and builds a new instance, which c.get() returns, so the second await reads the rebuilt
        // screen.
        org.robolectric.android.controller.ActivityController<ActClZhigongbangfu> c = Robolectric.buildActivity(ActClZhigongbangfu.class,
                new Intent(RuntimeEnvironment.getApplication(), ActClZhigongbangfu.class)).setup();
        Ui.await(c.get(), "困难职工帮扶申请开始受理");
        c.recreate();
        Ui.await(c.get(), "困难职工帮扶申请开始受理"); // the tab's news again, of its own category
    }
}
