/*
 * Robolectric tests that sign in as numbered test users, drive the app's friend, store, group,
 * cart and settings screens, and check what the chat kit and the started intents show. The kit
 * checked is always the one LoginSampleHelper holds, and the getUserId asserts show it follows
 * each Ui.login, so one test can send as one user and then read as another. The helpers say and
 * conversations are shared by the tests: one sends a text on an open chat screen, the other
 * reaches the conversation list through the cart.
 */
package com.taobao.openimui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.ui.ChattingFragment;
import com.alibaba.mobileim.ui.WxChattingActivity;
import com.alibaba.mobileim.ui.WxConversationActivity;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgFxWodequn;
import com.app.taoxin.frg.FrgSetting;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgTxFriendDetail;
import com.app.taoxin.market.Ui;
import com.daltetia.ouyu.frg.FrgFriendapply;
import com.daltetia.ouyu.frg.FrgPersongroupinfo;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.taobao.openimui.sample.LoginSampleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat on the IM stand-in: the chat login joined to the app's, chatting with a user and a store, the chat screen's hooks. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Types and sends a message on the chat screen. */
    static void say(Activity chat, String text) throws Exception {
        Ui.seen(chat);
        Screens.find(chat.getWindow().getDecorView(), EditText.class).setText(text);
        Ui.tap(chat, "发送");
        Ui.await(chat, text);
    }

    /** The conversation list as the cart's message button opens it. */
    static Activity conversations() throws Exception {
        Activity cart = Screens.open(ShoppingCarAct.class, NoTitleAct.class);
        // The message button's id comes from the com.daltetia.psocial resources, not from the
        // app's own R class.
        cart.findViewById(com.daltetia.psocial.R.id.ll_msg).performClick();
        return Ui.follow(WxConversationActivity.class);
    }

    @Test
    public void messageToAFriendReachesTheirConversations() throws Exception {
        Ui.login("13800000001");
        // Phone 13800000001 logs in as u1 and 13800000002 as u2; these are the IM user ids that
        // the expected rows below are built from.
        assertEquals("the chat login is the app's user", "u1", LoginSampleHelper.getInstance().getIMKit().getUserId());
        assertTrue(Ui.until(() -> LoginSampleHelper.getInstance().getIMKit().getLoginService().getLoginState() == YWLoginState.success, 5000));

        Activity friend = Screens.open(FrgTxFriendDetail.class, NoTitleAct.class, "id", "u2"); // as the friends list opens it
        friend.findViewById(R.id.clklin_duihua).performClick();
        // System.nanoTime() % 100000 keeps the suffix below 100000, so a clock of 123456789012
        // gives 周六去爬山吗 89012, and each run looks for a text of its own.
        String text = "周六去爬山吗 " + System.nanoTime() % 100000;
        say(Ui.follow(WxChattingActivity.class), text);

        // Conversations live in ConversationService's static per-user maps, so u2 still finds the
        // message u1 sent before the login switch.
        Ui.login("13800000002");
        assertEquals("u2", LoginSampleHelper.getInstance().getIMKit().getUserId());
        Activity list = conversations();
        // The expected row is sender id, two spaces, latest text, two spaces and the unread count
        // in brackets: u1  周六去爬山吗 89012  (1) for one unread message.
        Ui.await(list, "u1  " + text + "  (1)");
        Ui.tap(list, "u1  " + text + "  (1)");
        Activity chat = Ui.follow(WxChattingActivity.class);
        Ui.await(chat, text);
        // Unread changes reach listeners through a post to the main looper in ConversationService,
        // which is why the list is checked again only after this pause.
        Screens.idle(100);
        Ui.await(list, "u1  " + text); // read now: no unread count
    }

    @Test
    public void chatWithAStoreFromItsPage() throws Exception {
        Ui.login("13800000001");
        Screens.open(FrgCxHome.class, IndexAct.class); // sets the chat screen's hooks
        Activity store = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1");
        Ui.await(store, "老街火锅");
        store.findViewById(R.id.ll_linkstore).performClick();
        Activity chat = Ui.follow(WxChattingActivity.class);
        Ui.await(chat, "老街火锅"); // the chat is titled with the store's name
        String text = "今晚有包间吗 " + System.nanoTime() % 100000;
        say(chat, text);
        // On the sender's own list the row is named by the store and carries no unread count.
        Ui.await(conversations(), "老街火锅  " + text);

        Ui.seen(chat);
        Screens.find(chat.getWindow().getDecorView(), android.widget.ImageView.class).performClick(); // the title's info button
        Intent page = Screens.next();
        // The info button starts a page whose fragment is named by the className extra, and the
        // store id comes back under the same mid key used to open the store page.
        assertEquals(FrgStoreDetail.class.getName(), page.getStringExtra("className"));
        assertEquals("s1", page.getStringExtra("mid"));
    }

    @Test
    public void friendApplicationMessageOpensTheApplication() throws Exception {
        Ui.login("13800000003");
        Activity profile = Screens.open(FrgTxFriendDetail.class, NoTitleAct.class, "id", "u1");
        profile.findViewById(R.id.clklin_add_2).performClick(); // add as a friend: the server tells u1 through chat
        Ui.until(() -> "添加好友请求发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);

        Ui.login("13800000001");
        Screens.open(FrgCxHome.class, IndexAct.class); // sets the chat screen's hooks
        Activity list = conversations();
        Ui.await(list, "u3  莉莉 请求加为好友"); // the application's text, not its JSON
        Ui.tap(list, "u3  ");
        Activity chat = Ui.follow(WxChattingActivity.class);
        Ui.await(chat, "莉莉 请求加为好友");
        ListView messages = Screens.find(chat.getWindow().getDecorView(), ListView.class);
        // The newest message is the last item: with three messages last is 2, and that position is
        // also passed as the item id.
        int last = messages.getCount() - 1;
        messages.performItemClick(messages.getChildAt(last), last, last);
        Intent apply = Screens.next();
        assertEquals(FrgFriendapply.class.getName(), apply.getStringExtra("className"));
        // getIntExtra falls back to 0 here and getLongExtra below to -1, so an intent missing
        // these extras fails instead of passing by default.
        assertEquals(2, apply.getIntExtra("type", 0));
        assertFalse(apply.getStringExtra("applyId").isEmpty());
    }

    @Test
    public void groupChatFromMyGroups() throws Exception {
        Ui.login("13800000002");
        Screens.open(FrgCxHome.class, IndexAct.class); // sets the chat screen's hooks
        Activity groups = Screens.open(FrgFxWodequn.class, TitleAct.class); // as the friends page's "my groups" opens it
        Ui.tap(groups, "西湖跑团");
        Activity chat = Ui.follow(WxChattingActivity.class);
        // The group's chat carries its tribe id 901 as a long under ChattingFragment.TRIBE, as
        // YWIMKit.getTribeChattingActivityIntent puts it.
        assertEquals(901L, chat.getIntent().getLongExtra(ChattingFragment.TRIBE, -1));
        String text = "今晚八点断桥集合 " + System.nanoTime() % 100000;
        say(chat, text);

        Ui.seen(chat);
        Screens.find(chat.getWindow().getDecorView(), android.widget.ImageView.class).performClick(); // the title's info button
        Intent info = Screens.next();
        assertEquals(FrgPersongroupinfo.class.getName(), info.getStringExtra("className"));
        assertEquals("901", info.getStringExtra("mid"));
    }

    @Test
    public void logoutLogsOutOfChat() throws Exception {
        Ui.login("13800000001");
        // The kit is held before logout, so the state checked afterwards is that same kit's; YWAPI
        // keeps one kit per user id.
        YWIMKit kit = LoginSampleHelper.getInstance().getIMKit();
        // Waiting for success first means the idle state seen later comes from the logout, since a
        // kit also starts out idle.
        assertTrue(Ui.until(() -> kit.getLoginService().getLoginState() == YWLoginState.success, 5000));
        Activity settings = Screens.open(FrgSetting.class, TitleAct.class); // as the "my" tab's settings opens it
        settings.findViewById(R.id.btn_log_out).performClick();
        assertTrue(Ui.until(() -> !LoginHelper.isLoggedIn(), 5000));
        assertEquals(YWLoginState.idle, kit.getLoginService().getLoginState());
        assertEquals("the logout button goes", android.view.View.GONE, settings.findViewById(R.id.btn_log_out).getVisibility());
    }
}
