package com.daltetia.psocial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.taoxin.Screens;
import com.daltetia.social.Look;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** P9: another user's page (FrageRenZiLiao), opened by tapping a poster's avatar in the friend circle; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ProfileTest {

    /** The page of the author of "今天爬了宝石山" (阿信), from the feed of this user. */
    static Activity authorPage(String phone) throws Exception {
        Activity feed = FriendCircleTest.feed(phone);
        View row = Look.row(feed, "今天爬了宝石山");
        // the poster's avatar (the photos in the grid above it use the same id)
        android.view.ViewGroup post = (android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(0);
        for (int i = 0; i < post.getChildCount(); i++) {
            if (post.getChildAt(i).getId() == R.id.mMImageView) post.getChildAt(i).performClick();
        }
        Activity page = Screens.startNext(1000);
        assertTrue(Look.shows(page, "阿信"));
        return page;
    }

    @Test
    public void followIsKeptAndUndone() throws Exception {
        Activity page = authorPage("13800000003");
        assertTrue("the author's posts", Look.shows(page, "今天爬了宝石山"));
        ShadowToast.reset();
        Look.tap(page, R.id.mTextView_guanzhu);
        assertTrue(Screens.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));

        // opened again, the page knows the follow from the server: the button now unfollows
        Activity again = authorPage("13800000003");
        ShadowToast.reset();
        Look.tap(again, R.id.mTextView_guanzhu);
        assertTrue(Screens.until(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast())));
    }
}
