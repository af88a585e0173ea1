/*
 * Robolectric tests that walk the forum screens as a person would, each starting from a board's
 * thread list. threads() gets there by signing in with Look.as, opening FrgLuntan in NoTitleAct
 * and tapping a board. From the list, taps start further screens, which Screens.startNext picks
 * up. Text goes in through type(), and results are checked with Look.shows and Screens.until,
 * because loading and posting finish later. Some screens are opened directly with Screens.open and
 * the extras a thread row or a pinned header would pass. One test also uses FriendCircleTest.feed
 * to look at the author's friend-circle page.
 */
package com.daltetia.psocial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.psocial.fragment.FrgTieziDetail;
import com.daltetia.psocial.frg.FrgLuntan;
import com.daltetia.social.Look;
import com.mdx.framework.activity.NoTitleAct;

import com.app.taoxin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P4-P7: forum boards, their threads, a topic with its floors and likes, topic labels and search (FraMain opens FrgLuntan with no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ForumTest {

    /** The thread list of the board "吃货圈", reached from the board list. */
    static Activity threads(String phone) throws Exception {
        Look.as(phone);
        Activity boards = Screens.open(FrgLuntan.class, NoTitleAct.class);
        Look.tap(boards, "吃货圈");
        // The thread list is the activity that the board tap starts.
        return Screens.startNext(1000);
    }

    static void type(Activity a, int id, String text) throws Exception {
        // Waits until the field can be found, then sets its text in one step, with no key events.
        assertTrue(Screens.until(() -> a.findViewById(id) != null));
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The "more labels" item that ends the post screen's label chips. */
    static void more(Activity post) throws Exception {
        ViewGroup tags = post.findViewById(R.id.mFixGridLayout_2);
        // Chips appear only once the labels load, so this waits for at least one.
        assertTrue(Screens.until(() -> tags.getChildCount() > 0));
        // The last chip is taken as the "more" item, and its inner mLinearLayout is clicked, not
        // the chip itself.
        tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.mLinearLayout).performClick();
    }

    @Test
    public void boardListOpensItsThreads() throws Exception {
        Activity list = threads("13800000001");
        assertTrue(Look.shows(list, "文三路这家火锅真不错"));
    }

    @Test
    public void topicShowsItsFloorsTakesACommentAndALike() throws Exception {
        Activity list = threads("13800000003");
        Look.tap(list, "文三路这家火锅真不错");
        Activity topic = Screens.startNext(1000);
        assertTrue(Look.shows(topic, "收藏了"));
        TextView zan = topic.findViewById(R.id.mTextView_zan);
        // Keeps the like count text as it was before. The like must change it, and the later
        // unlike must bring it back to exactly this text.
        String before = zan.getText().toString();
        zan.performClick();
        assertTrue(Screens.until(() -> !before.equals(zan.getText().toString())));

        Look.tap(topic, R.id.btn_right);
        Activity comment = Screens.startNext(500);
        // nanoTime makes the floor text unique, so it can be found on later screens.
        String text = "floor " + System.nanoTime();
        type(comment, R.id.mEditText, text);
        Look.tap(comment, R.id.mTextView_right);
        // Waits for the comment screen to finish before the topic is opened again.
        assertTrue(Screens.until(comment::isFinishing));
        // the topic opened again (as the thread list opens it) shows the new floor
        Activity again = Screens.open(FrgTieziDetail.class, NoTitleAct.class, "mid", "tp1", "from", "FrgTieZiList", "position", 0);
        assertTrue(Look.shows(again, text));
        // the like of the earlier visit is taken back
        TextView unzan = again.findViewById(R.id.mTextView_zan);
        unzan.performClick();
        assertTrue(Screens.until(() -> before.equals(unzan.getText().toString())));

        // the topic's author: not among the friend circle's new messages, but the board's, read from its header
        Activity feed = FriendCircleTest.feed("13800000002");
        assertTrue(Screens.until(() -> feed.findViewById(R.id.mLinearLayout_cont).getVisibility() == android.view.View.GONE));
        Activity board = threads("13800000002");
        // The board header's count must read exactly "1", matching the one floor posted above.
        assertTrue(Screens.until(() -> "1".equals(((TextView) board.findViewById(R.id.mTextView_count)).getText().toString())));
        // Tapping the header's reply bar opens the list of new replies.
        Look.tap(board, R.id.mLinearLayout_huifu);
        Activity news = Screens.startNext(1000);
        assertTrue(Look.shows(news, text));
        assertTrue("beside it the topic's title", Look.shows(news, "文三路这家火锅真不错"));
        // Once the replies have been opened, the bar must hide on the board screen underneath.
        assertTrue(Screens.until(() -> board.findViewById(R.id.mLinearLayout_huifu).getVisibility() == android.view.View.GONE));
    }

    @Test
    public void pinnedTopicTakesACommentAndTheThreadsStay() throws Exception {
        Activity list = threads("13800000001");
        // a pinned topic of the board's header opens as PinnedItemHolder opens it, at no row (-1)
        Activity topic = Screens.open(FrgTieziDetail.class, NoTitleAct.class, "mid", "tp1", "from", "FrgTieZiList", "position", -1);
        assertTrue(Look.shows(topic, "收藏了"));
        TextView count = topic.findViewById(R.id.mTextView_pinglun);
        // Keeps the topic header's comment count text, so the new floor can be seen to change it.
        String before = count.getText().toString();
        Look.tap(topic, R.id.btn_right);
        Activity comment = Screens.startNext(500);
        type(comment, R.id.mEditText, "pinned " + System.nanoTime());
        Look.tap(comment, R.id.mTextView_right);
        assertTrue(Screens.until(comment::isFinishing));
        // the topic's header counts the new floor; the thread list keeps its rows
        assertTrue(Screens.until(() -> !before.equals(count.getText().toString())));
        // The thread list opened at the start must still show its row after the comment.
        assertTrue(Look.shows(list, "文三路这家火锅真不错"));
    }

    @Test
    public void newLabelIsCreatedFromTheSearchAndTopicsPostUnderIt() throws Exception {
        Activity list = threads("13800000001");
        Look.tap(list, R.id.btn_right);
        Activity post = Screens.startNext(1000);
        assertTrue("the board's labels to pick", Look.shows(post, "周末去哪儿"));

        more(post);
        Activity search = Screens.startNext(1000);
        // Taking the time modulo 100000 keeps the label name short while still varying it.
        String name = "label" + System.nanoTime() % 100000;
        type(search, R.id.mEditText, name);
        Look.tap(search, R.id.mTextView_search);
        // Create is tapped on the search screen after the search has run.
        Look.tap(search, R.id.mTextView_create);
        Activity create = Screens.startNext(500);
        type(create, R.id.mEditText, "about " + name);
        Look.tap(create, R.id.mTextView_create);
        assertTrue(Screens.until(create::isFinishing));
        // Creating closes both the create screen and the search screen, which leaves the post
        // screen on top.
        assertTrue(Screens.until(search::isFinishing));
        assertTrue("the new label is offered on the post", Look.shows(post, name));
        // Picks the new label for the topic by its text.
        Look.tap(post, name);

        String title = "topic " + System.nanoTime();
        type(post, R.id.mEditText_title, title);
        type(post, R.id.mEditText, "with a new label");
        Look.tap(post, R.id.mTextView_right);
        assertTrue(Screens.until(post::isFinishing));
        // The new title must show on the thread list once the post screen closes.
        assertTrue(Look.shows(list, title));

        // the topic's label opens the label's threads, the new topic among them
        Look.tap(list, title);
        Activity topic = Screens.startNext(1000);
        // On the topic, the label shows with a "#" before it, and tapping that text opens the
        // label's threads.
        assertTrue(Look.shows(topic, "#" + name));
        Look.tap(topic, "#" + name);
        assertTrue(Look.shows(Screens.startNext(1000), title));
    }

    @Test
    public void searchFindsThreadsByKeyword() throws Exception {
        Activity list = threads("13800000001");
        // btn_right_2 opens the search screen.
        Look.tap(list, R.id.btn_right_2);
        Activity search = Screens.startNext(1000);
        type(search, R.id.mEditText, "火锅");
        Look.tap(search, R.id.mTextView_search);
        assertTrue(Look.shows(search, "文三路这家火锅真不错"));
    }

    @Test
    public void historyChipTakesThePlaceOfALongerQuery() throws Exception {
        Activity list = threads("13800000001");
        Look.tap(list, R.id.btn_right_2);
        Activity search = Screens.startNext(1000);
        type(search, R.id.mEditText, "火锅");
        Look.tap(search, R.id.mTextView_search);
        // the next search: a longer query typed, then the earlier one picked from the history
        Look.tap(list, R.id.btn_right_2);
        Activity again = Screens.startNext(1000);
        EditText field = again.findViewById(R.id.mEditText);
        field.setText("文三路火锅店");
        // Puts the cursor at the end of the text, as typing would leave it.
        field.setSelection(field.length());
        ((android.view.View) again.findViewById(R.id.mLinearLayout_hist).getParent()).findViewById(R.id.mCheckBox).performClick();
        Screens.idle(300);
        // Passes only if the field holds exactly the picked query, so the longer typed text must
        // be replaced, not kept or appended to.
        assertTrue(field.getText().toString(), "火锅".equals(field.getText().toString()));
    }
}
