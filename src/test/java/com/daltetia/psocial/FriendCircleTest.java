/*
 * Tests the friend-circle feed by acting as different users who share backend data, so a post,
 * reply or like made by one shows up when feed() is reopened as another. feed() logs a phone
 * number in through Look.as, opens the friend list and taps its circle entry, and returns the
 * screen that tap starts. Each test then chains screens: a tap fires an intent, Screens.startNext
 * or Screens.next picks it up, and picker results are fed back by hand. Posted and replied texts
 * carry a System.nanoTime suffix so that checks for presence or absence match only what this run
 * made.
 */
package com.daltetia.psocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.psocial.view.FixGridLayout;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgTxFriendList;
import com.daltetia.psocial.fragment.FraAddressChooseNew;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;
import com.daltetia.psocial.fragment.FraPengYouQuan;
import com.daltetia.social.Look;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** P1-P3: the friend circle, reached from the friend list of the social hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FriendCircleTest {

    /**
     * Look.as must run before the friend list is opened so that every screen loads as that user;
     * the returned activity is the feed started by tapping R.id.lin_pyq.
     */
    static Activity feed(String phone) throws Exception {
        Look.as(phone);
        Activity friends = Screens.open(FrgTxFriendList.class, TitleAct.class);
        Look.tap(friends, R.id.lin_pyq);
        return Screens.startNext(1500);
    }

    @Test
    public void feedShowsFriendsPostsAndMyPostWithPhotoAndPlace() throws Exception {
        Activity feed = feed("13800000001");
        // A post that is already on the backend must be in the feed before anything is added,
        // which also shows the feed finished loading.
        assertTrue(Look.shows(feed, "今天爬了宝石山"));

        Look.tap(feed, R.id.btn_right);
        Activity post = Screens.startNext(500);
        // A unique text lets the later absence check after deletion pass only because this post is
        // gone, not because no such text ever existed.
        String text = "circle post " + System.nanoTime();
        ((EditText) post.findViewById(R.id.mEditText)).setText(text);
        // a photo from the picker
        Look.tap(post, 2);
        // Screens.next takes the picker intent without starting a picker, and the result is
        // delivered below with receiveResult.
        Intent pick = Screens.next();
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The file only has to exist with some bytes; its content is a class name, not image
            // data.
            out.write(com.app.taoxin.stub.server.StubServer.class.getName().getBytes());
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // The post screen receives RESULT_OK with the path list under the "data" extra, as it
        // reads from its picker.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        // a place near me
        Look.tap(post, R.id.mLinearLayout_address);
        Activity places = Screens.startNext(1500);
        Look.tap(places, "老街火锅");
        // The post screen needs a moment to show the chosen place in mTextView_address before it
        // is read.
        Screens.idle(300);
        String place = ((android.widget.TextView) post.findViewById(R.id.mTextView_address)).getText().toString();
        assertTrue(place, place.contains("老街火锅"));

        Look.tap(post, R.id.btn_right);
        // Publishing finishes the post screen, so waiting for isFinishing means the post was sent.
        assertTrue(Screens.until(post::isFinishing));
        assertTrue(Look.seen(feed, 0).toString(), Look.shows(feed, text));
        // The feed row shows the place with a city before it and a ● between them, not just the
        // picked name.
        assertTrue(Look.shows(feed, "杭州●老街火锅"));
        View row = Look.row(feed, text);
        FixGridLayout grid = row.findViewById(R.id.mFixGridLayout);
        // The grid holds one child per photo, and one path was picked, so the count is 1.
        assertEquals("the photo shows in the post", 1, grid.getChildCount());

        // my own post can be deleted from the feed
        row.findViewById(R.id.mTextView_del).performClick();
        // The row leaves the open feed without a reload.
        assertTrue(Screens.until(() -> Look.text(feed, text) == null));
        // Reopening reloads from the backend, which shows that the deletion was kept and that
        // other posts stay.
        Activity again = feed("13800000001");
        assertTrue(Look.shows(again, "今天爬了宝石山"));
        assertNull(Look.text(again, text));
    }

    @Test
    public void friendRepliesToAPostAndLikesIt() throws Exception {
        Activity feed = feed("13800000001");
        Look.tap(feed, "今天爬了宝石山");
        Activity post = Screens.startNext(1500);
        String reply = "reply " + System.nanoTime();
        assertTrue(Look.shows(post, "今天爬了宝石山"));
        ((EditText) post.findViewById(R.id.et_sendmessage)).setText(reply);
        Look.tap(post, R.id.mTextView_sent);
        assertTrue(Look.shows(post, reply));
        TextView zan = post.findViewById(R.id.mTextView_zan);
        // The like label is kept so that later checks can see it change after the like and come
        // back after the unlike.
        String before = zan.getText().toString();
        zan.performClick();
        // The toast is the only sign that the like went through, so the test waits for its text.
        assertTrue(Screens.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));

        // the post's author sees the reply and the like in the feed
        Activity theirs = feed("13800000002");
        // The second user is the author of the post, so the reply shows in that user's feed.
        assertTrue(Look.shows(theirs, reply));
        View row = Look.row(theirs, "今天爬了宝石山");
        assertNotEquals(before, ((TextView) row.findViewById(R.id.mTextView_zan)).getText().toString());
        // the feed's unread bar opens the reply notices, each naming who replied
        assertTrue(Look.shows(theirs, "1条新消息"));
        Look.tap(theirs, R.id.mLinearLayout_cont);
        Activity unread = Screens.startNext(1000);
        // The notice row text is the replier's nickname directly followed by the reply, with no
        // separator.
        assertTrue(Look.shows(unread, "小桃" + reply));
        // The notice row shows the post's photo in mMImageView_2.
        assertEquals("the row shows the post's photo", View.VISIBLE, Look.row(unread, "小桃" + reply).findViewById(R.id.mMImageView_2).getVisibility());
        // read now: the feed, reloaded once the list came, has no new message
        assertTrue(Screens.until(() -> theirs.findViewById(R.id.mLinearLayout_cont).getVisibility() == View.GONE));

        // on a later visit the friend takes the like back
        Activity mine = feed("13800000001");
        // The first user opens the same post on a new visit, so the liked state comes from the
        // backend and not from the earlier screen.
        Look.tap(mine, "今天爬了宝石山");
        Activity again = Screens.startNext(1500);
        assertTrue(Look.shows(again, "今天爬了宝石山"));
        TextView unzan = again.findViewById(R.id.mTextView_zan);
        unzan.performClick();
        assertTrue(Screens.until(() -> "取消赞".equals(ShadowToast.getTextOfLatestToast())));
        // After the unlike the label equals the one read before the like, so the like and the
        // unlike cancel out.
        assertEquals(before, unzan.getText().toString());
    }

    @Test
    public void replyNoticeOfADeletedPostSaysItIsGone() throws Exception {
        Activity feed = feed("13800000001");
        Look.tap(feed, R.id.btn_right);
        Activity post = Screens.startNext(500);
        String text = "gone post " + System.nanoTime();
        ((EditText) post.findViewById(R.id.mEditText)).setText(text);
        // The post is published with only text, without a photo or a place.
        Look.tap(post, R.id.btn_right);
        assertTrue(Screens.until(post::isFinishing));

        // a friend replies to it
        Activity theirs = feed("13800000002");
        Look.tap(theirs, text);
        Activity open = Screens.startNext(1500);
        // The second user can open the first user's fresh post from the feed.
        assertTrue(Look.shows(open, text));
        ((EditText) open.findViewById(R.id.et_sendmessage)).setText("nice");
        Look.tap(open, R.id.mTextView_sent);
        assertTrue(Look.shows(open, "nice"));

        // the author deletes the post, then opens the reply notice
        Activity mine = feed("13800000001");
        // Only the author's own rows carry mTextView_del.
        Look.row(mine, text).findViewById(R.id.mTextView_del).performClick();
        assertTrue(Screens.until(() -> Look.text(mine, text) == null));
        Activity again = feed("13800000001");
        // The reply notice is still counted after its post is deleted.
        assertTrue(Look.shows(again, "1条新消息"));
        Look.tap(again, R.id.mLinearLayout_cont);
        Activity unread = Screens.startNext(1000);
        Look.tap(unread, "nice");
        // The screen opened from the notice is started only to let its load run, and that load
        // reports the missing post with a toast.
        Screens.startNext(1000);
        assertTrue(Screens.until(() -> "该动态不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
