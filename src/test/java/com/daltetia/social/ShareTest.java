/*
 * Exercises photo sharing through the social hub: the theme list, publishing a photo into a
 * running theme, liking, commenting and answering, the user's own page, the rank page, and screens
 * recreated as when the phone turns. The helpers chain: feed logs in through Look.as and opens the
 * theme list, theme opens the running 晒美食 theme, and publish posts a camera photo into it.
 * themeWithOnePhoto instead writes a theme and one photo into the server's tables. Screens are
 * reached by tapping and then starting what the app asked for, and checks poll until texts or
 * views appear.
 */
package com.daltetia.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgShejiao;
import com.daltetia.social.shaiyishai.act.ObjectHomeAct;
import com.daltetia.social.shaiyishai.frg.ObjectFrg3;
import com.daltetia.social.shaiyishai.frg.PersonInfoFrg;
import com.daltetia.social.shaiyishai.item.ShareUserItemView;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** H1-H4: photo sharing (晒一晒), reached from the social hub's "晒一晒" entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ShareTest {

    /**
     * Look.as empties the message bus, logs in and sets the position before the hub opens; tapping
     * the share entry starts the theme list, which startNext opens.
     */
    static Activity feed(String phone) throws Exception {
        Look.as(phone);
        Activity hub = Screens.open(FrgShejiao.class, NoTitleAct.class);
        Look.tap(hub, R.id.rl_share_entry);
        return Screens.startNext(1000);
    }

    /** The running theme "晒美食" opened from the feed, with its pages laid out. */
    static Activity theme(String phone) throws Exception {
        Activity feed = feed(phone);
        Look.tap(feed, "晒美食");
        Activity theme = Screens.startNext(1000);
        // The 最新 tab text shows that the theme's pages are up.
        assertTrue(Look.shows(theme, "最新"));
        return theme;
    }

    /** Publishes a photo from the camera into the open theme, with this text. */
    static void publish(Activity theme, String text) throws Exception {
        Look.tap(theme, R.id.btn_camera);
        // Item 0 of the camera dialog takes a photo, which starts the post screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity post = Screens.startNext(500);
        ((EditText) post.findViewById(R.id.et_content)).setText(text);
        // the head's "发布" button (its title reads "发布照片")
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) post.findViewById(R.id.headview)).getChildAt(2);
        // The third child of the header holds the head's buttons; the first of them posts.
        buttons.getChildAt(0).performClick();
        // The post screen closing marks the photo as sent.
        assertTrue(Screens.until(post::isFinishing));
    }

    @Test
    public void feedShowsTheThemes() throws Exception {
        Activity feed = feed("13800000001");
        assertTrue(Look.shows(feed, "晒美食"));
        // An ended theme is marked 已结束 in the list.
        assertTrue(Look.shows(feed, "已结束"));
    }

    @Test
    public void anEndedThemeTakesNoPhotos() throws Exception {
        Look.tap(feed("13800000001"), "晒春游"); // ended 2024-04-30 (seed)
        Activity theme = Screens.startNext(1000);
        assertTrue(Look.shows(theme, "（已结束）"));
        // An ended theme keeps its camera button disabled.
        assertFalse("the camera is off", theme.findViewById(R.id.btn_camera).isEnabled());
    }

    @Test
    public void photoIsPublishedIntoATheme() throws Exception {
        Activity theme = theme("13800000001");
        // The seed photo shows before anything is published.
        assertTrue(Look.shows(theme, "老街火锅的毛肚"));
        String text = "photo " + System.nanoTime();
        publish(theme, text);
        // The new photo appears in the theme under its unique text.
        assertTrue("the theme's pages show the new photo", Look.shows(theme, text));

        // the rank's top photo, the most liked, opens in the gallery
        Look.tap(theme, "排行榜");
        View rank = null;
        // The rank page is the view of the ObjectFrg3 fragment; if there are several, the last one
        // found is used.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) theme).getSupportFragmentManager().getFragments()) if (f instanceof ObjectFrg3) rank = f.getView();
        // Copied to a final local so the lambdas can use it.
        View ranked = rank;
        assertTrue(Screens.until(() -> Screens.find(ranked, ShareUserItemView.class) != null));
        Screens.find(ranked, ShareUserItemView.class).findViewById(R.id.mimage).performClick();
        assertTrue(Screens.until(() -> theme.findViewById(R.id.tv_description) != null));
        // The gallery shows the seed photo's description for the top-ranked entry.
        assertEquals("老街火锅的毛肚", ((TextView) theme.findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void friendLikesAndCommentsAPhoto() throws Exception {
        Activity theme = theme("13800000001");
        // The row of the seed photo holds its like, comment and image buttons.
        View row = Look.row(theme, "老街火锅的毛肚");
        TextView zan = row.findViewById(R.id.tv_zan_num);
        // The count before the like is kept; any change means the like was answered.
        String before = zan.getText().toString();
        row.findViewById(R.id.bt_zan).performClick();
        assertTrue("the like count changes", Screens.until(() -> !before.equals(zan.getText().toString())));

        // the photo opens in the theme's gallery
        row.findViewById(R.id.mimage).performClick();
        assertTrue(Screens.until(() -> theme.findViewById(R.id.viewpager) != null));

        // The comment button starts the comment screen.
        row.findViewById(R.id.bt_pinglun).performClick();
        Activity comments = Screens.startNext(1000);
        String text = "comment " + System.nanoTime();
        ((EditText) comments.findViewById(R.id.et_input)).setText(text);
        Look.tap(comments, R.id.btn_send);
        // The sent comment shows on the comment screen.
        assertTrue(Look.shows(comments, text));
    }

    @Test
    public void aCommentTappedIsAnswered() throws Exception {
        // User 3 comments here, so the answer below goes to that user's own comment.
        View row = Look.row(theme("13800000003"), "老街火锅的毛肚");
        row.findViewById(R.id.bt_pinglun).performClick();
        Activity comments = Screens.startNext(1000);
        String first = "first " + System.nanoTime(), answer = "answer " + System.nanoTime();
        ((EditText) comments.findViewById(R.id.et_input)).setText(first);
        Look.tap(comments, R.id.btn_send);
        // Tapping a comment turns the input into a reply whose hint names the commenter.
        Look.tap(comments, first);
        EditText input = comments.findViewById(R.id.et_input);
        assertEquals("回复莉莉:", input.getHint().toString());
        input.setText(answer);
        Look.tap(comments, R.id.btn_send);
        // The answer shows with the reply prefix in front.
        assertTrue(Look.shows(comments, "回复莉莉:" + answer));
    }

    @Test
    public void myPageShowsMyPhotosAndDeletesOne() throws Exception {
        String text = "mine " + System.nanoTime();
        publish(theme("13800000003"), text);
        // The home screen is opened to reach the profile through the 我的福利 tab.
        Activity home = Screens.open(com.app.taoxin.frg.FrgCxHome.class, com.mdx.framework.activity.IndexAct.class);
        tab(home.getWindow().getDecorView(), "我的福利").performClick();
        Look.tap(home, R.id.lay_gerenziliao);
        // The profile row starts the user's own page.
        Activity mine = Screens.startNext(1000);
        assertTrue(Look.shows(mine, text));
        // On one's own page the add-friend view is not shown.
        assertTrue("my own page offers no add-friend", mine.findViewById(R.id.add_friend).getVisibility() != View.VISIBLE);

        // a photo opens in the gallery over the page; back leaves it
        Look.row(mine, text).findViewById(R.id.mimage).performClick();
        assertTrue(Screens.until(() -> mine.findViewById(R.id.viewpager) != null));
        // Back first closes the gallery over the page and leaves the page itself.
        mine.onBackPressed();
        assertTrue(Screens.until(() -> mine.findViewById(R.id.viewpager) == null));

        // Deleting the photo removes its row from the page, and it no longer shows in the theme
        // either.
        Look.row(mine, text).findViewById(R.id.bt_shanchu).performClick();
        assertTrue(Screens.until(() -> Look.text(mine, text) == null));
        Activity again = theme("13800000003");
        assertTrue(Look.shows(again, "老街火锅的毛肚"));
        assertNull(Look.text(again, text));
    }

    /** A running theme with one photo of user 2, liked by user 3 only, added at the server; answers its name. */
    static String themeWithOnePhoto(String info) throws Exception {
        Screens.server();
        // nanoTime keeps the theme id, and so its name, unique across tests.
        String id = "si" + System.nanoTime(), name = "晒" + id;
        // Map.of is immutable; wrapping it in a LinkedHashMap gives a row the server can change.
        // The end time lies far ahead, so the theme is still running.
        Screens.table("shareItems").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", id, "name", name, "logo", "img-si1", "imgs", "img-si1",
                "info", "晒出你的美食", "detail", "", "type", 1, "endTime", "2030-12-31")));
        // praise holds user 3 and hate is empty, both as mutable lists so likes and dislikes can
        // be added.
        Screens.table("shares").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", "sh" + id, "itemId", id, "userId", "u2", "img", "img-sh1", "info", info,
                "time", "2024-05-03 12:00:00", "praise", new java.util.ArrayList<>(java.util.List.of("u3")), "hate", new java.util.ArrayList<>())));
        return name;
    }

    @Test
    public void theRankShowsAThemesOnlyPhoto() throws Exception {
        String name = themeWithOnePhoto("only " + System.nanoTime());
        Activity feed = feed("13800000001");
        // The new theme is found in the feed by its name.
        Look.tap(feed, name);
        Activity theme = Screens.startNext(1000);
        Look.tap(theme, "排行榜");
        View rank = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) theme).getSupportFragmentManager().getFragments()) if (f instanceof ObjectFrg3) rank = f.getView();
        View ranked = rank;
        // A theme with a single photo must still list it on the rank page.
        assertTrue("the rank shows the photo", Screens.until(() -> Screens.find(ranked, ShareUserItemView.class) != null));
    }

    @Test
    public void aDislikeOfAPhotoNotLikedKeepsItsLikes() throws Exception {
        String info = "dislike " + System.nanoTime();
        String name = themeWithOnePhoto(info);
        Activity feed = feed("13800000001");
        Look.tap(feed, name);
        Activity theme = Screens.startNext(1000);
        // The photo's image opens the gallery, where its like count and dislike button show.
        Look.row(theme, info).findViewById(R.id.mimage).performClick();
        assertTrue(Screens.until(() -> theme.findViewById(R.id.viewpager) != null));
        TextView zan = theme.findViewById(R.id.tv_zan);
        // One like, from user 3, reads 1 赞.
        assertEquals("1 赞", zan.getText().toString());
        View icon = theme.findViewById(R.id.iv_taoyan_icon);
        // The icon's drawable is compared by identity: a new background object means the dislike
        // was answered.
        android.graphics.drawable.Drawable before = icon.getBackground();
        theme.findViewById(R.id.bt_taoyan).performClick();
        assertTrue("the dislike is answered", Screens.until(() -> icon.getBackground() != before));
        assertEquals("the like of user 3 still counts", View.VISIBLE, zan.getVisibility());
        // A dislike by user 1, who had not liked the photo, leaves the count at 1.
        assertEquals("1 赞", zan.getText().toString());
    }

    @Test
    public void aProfileWithItsAvatarOpenTurnsWithThePhone() throws Exception {
        Look.as("13800000001");
        // A controller builds the profile of u2 directly, so the activity can be recreated as on a
        // rotation.
        org.robolectric.android.controller.ActivityController<NoTitleAct> c = org.robolectric.Robolectric.buildActivity(NoTitleAct.class,
                com.mdx.framework.util.ActivityLauncher.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), PersonInfoFrg.class, NoTitleAct.class, "id", "u2")).setup();
        assertTrue(Look.shows(c.get(), "阿信"));
        // Tapping the avatar opens the photo dialog fragment.
        Look.tap(c.get(), R.id.img_head);
        // recreate destroys and rebuilds the activity; the dialog must come back from saved state,
        // and the controller's activity is now the new one.
        c.recreate();
        Screens.idle(500);
        assertTrue("the avatar dialog is back, the screen still up", c.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonInfoFrg.PhotoDialogFrg));
    }

    @Test
    public void aRankedPhotoInTheGalleryTurnsWithThePhone() throws Exception {
        Look.tap(feed("13800000001"), "晒美食");
        // The intent the feed tap started builds the theme through a controller, so it can be
        // recreated.
        org.robolectric.android.controller.ActivityController<ObjectHomeAct> c = org.robolectric.Robolectric.buildActivity(ObjectHomeAct.class, Screens.next()).setup();
        Activity theme = c.get();
        Look.tap(theme, "排行榜");
        // rank is looked up again after recreate, since the rebuilt activity has new fragments.
        View ranked = rank(theme);
        assertTrue(Screens.until(() -> Screens.find(ranked, ShareUserItemView.class) != null));
        Screens.find(ranked, ShareUserItemView.class).findViewById(R.id.mimage).performClick();
        assertTrue(Screens.until(() -> theme.findViewById(R.id.tv_description) != null));
        // The photo's description is kept to check that the gallery returns to the same photo.
        String photo = ((TextView) theme.findViewById(R.id.tv_description)).getText().toString();
        c.recreate();
        assertTrue("the gallery is back on its photo", Screens.until(() -> c.get().findViewById(R.id.tv_description) != null
                && photo.equals(((TextView) c.get().findViewById(R.id.tv_description)).getText().toString())));
        // Back then leaves the gallery for the rank page, whose rows must load again.
        c.get().onBackPressed();
        assertTrue("back leaves it for the rank, with its photos", Screens.until(() -> Screens.find(rank(c.get()), ShareUserItemView.class) != null));
    }

    /** The view of the theme's rank page (排行榜). */
    static View rank(Activity theme) {
        // Returns the view of the first ObjectFrg3, or null when the theme holds none.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) theme).getSupportFragmentManager().getFragments()) if (f instanceof ObjectFrg3) return f.getView();
        return null;
    }

    /** The home's tab button with this title. */
    static View tab(View v, String title) {
        // Searches the tree depth-first and returns the first RadioButton whose text begins with
        // the title; if no button matches, the result is null.
        if (v instanceof android.widget.RadioButton && ((TextView) v).getText().toString().startsWith(title)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View t = tab(((android.view.ViewGroup) v).getChildAt(i), title);
                if (t != null) return t;
            }
        }
        return null;
    }
}
