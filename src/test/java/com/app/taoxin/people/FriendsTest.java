package com.app.taoxin.people;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgTxFriendDetail;
import com.app.taoxin.frg.FrgTxFriendList;
import com.daltetia.ouyu.frg.FrgFriendapply;
import com.daltetia.social.Look;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** U-J10, O3, O4: a user finds a stranger from the friend list and asks to be friends; the stranger agrees and finds the new friend in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FriendsTest {

    @Test
    public void friendRequestAcceptedShowsInTheFriendList() throws Exception {
        String a = Ui.newUser(), b = Ui.newUser();
        String aName = (String) Screens.row("users", "phone", a).get("nickName"), bName = (String) Screens.row("users", "phone", b).get("nickName");
        Object aId = Screens.row("users", "phone", a).get("id");

        Look.as(a);
        Screens.open(FrgCxHome.class, IndexAct.class); // the home sets the hook a stranger row opens a profile with
        Activity friends = Screens.open(FrgTxFriendList.class, TitleAct.class);
        Look.tap(friends, R.id.btn_right);
        Activity add = Screens.startNext(300);
        ((EditText) add.findViewById(R.id.strangeradd_edtname)).setText(bName);
        Look.tap(add, R.id.strangeradd_btnsendmsg);
        Activity found = Screens.startNext(800);
        Look.tap(found, bName);
        Activity profile = Screens.startNext(800);
        assertTrue(Look.shows(profile, bName));
        assertTrue("a stranger can be added", profile.findViewById(R.id.clklin_add_2).isShown());
        assertTrue("and chatted with", profile.findViewById(R.id.clklin_duihua).isShown());
        Look.tap(profile, R.id.clklin_add_2);
        assertTrue(Screens.until(() -> Screens.row("chatApplies", "userId", aId) != null));
        Map<String, Object> apply = Screens.row("chatApplies", "userId", aId);

        // b is told through the chat service; its notice opens the application as FrgCxHome.openFriendApply does
        Look.as(b);
        Activity answer = Screens.open(FrgFriendapply.class, NoTitleAct.class, "applyId", String.valueOf(apply.get("id")), "type", 2);
        assertTrue("names the applicant", Look.shows(answer, aName));
        Look.tap(answer, R.id.friendapply_btntongyi);
        assertTrue(Look.shows(answer, "已同意"));

        Activity mine = Screens.open(FrgTxFriendList.class, TitleAct.class);
        assertTrue(Look.shows(mine, aName));
        // search
        ((EditText) mine.findViewById(R.id.sortlistview_edtsearch)).setText("nobody-" + System.nanoTime());
        Look.tap(mine, R.id.sortlistview_btnsearch);
        assertTrue(Screens.until(() -> Look.text(mine, aName) == null));
        ((EditText) mine.findViewById(R.id.sortlistview_edtsearch)).setText(aName);
        Look.tap(mine, R.id.sortlistview_btnsearch);
        assertTrue(Look.shows(mine, aName));

        // on a's profile (as the chat's profile button opens it) b stars a, then deletes a: a leaves the starred row too
        Activity profileA = Screens.open(FrgTxFriendDetail.class, NoTitleAct.class, "id", String.valueOf(aId));
        assertTrue(Look.shows(profileA, aName));
        for (int row : new int[] {R.id.mLinearLayout_shezhixin, R.id.mLinearLayout_shanchu}) {
            Look.tap(profileA, com.daltetia.ouyu.R.id.btn_right);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
            Screens.idle(500);
        }
        assertTrue(Screens.until(() -> Look.text(mine, aName) == null));
    }

    @Test
    public void aFriendWithAnEmptyNicknameStillShowsInTheFriendList() throws Exception {
        Screens.server();
        Map<String, Object> friend = Screens.row("users", "id", "u2");
        Object name = friend.get("nickName");
        friend.put("nickName", "");
        try {
            Look.as("13800000001");
            Activity mine = Screens.open(FrgTxFriendList.class, TitleAct.class);
            // the friend's row comes under the "#" letter
            assertTrue(Look.shows(mine, "#"));
        } finally {
            friend.put("nickName", name);
        }
    }

    /** FriendListAdapter: a friend is deleted from the list, and a second one before the first reply comes; the list drops just those two. */
    @Test
    @SuppressWarnings("unchecked")
    public void twoFriendsDeletedOneAfterTheOtherLeaveTheOthers() throws Exception {
        String me = Ui.newUser();
        Map<String, Object> m = Screens.row("users", "phone", me);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> u = Screens.row("users", "phone", Ui.newUser());
            names.add((String) u.get("nickName"));
            // friends, as an accepted application leaves them (the test above)
            ((List<String>) m.computeIfAbsent("friends", k -> new ArrayList<String>())).add(String.valueOf(u.get("id")));
            ((List<String>) u.computeIfAbsent("friends", k -> new ArrayList<String>())).add(String.valueOf(m.get("id")));
        }
        Look.as(me);
        Activity friends = Screens.open(FrgTxFriendList.class, TitleAct.class);
        for (String n : names) assertTrue(Look.shows(friends, n));
        List<String> shown = Screens.texts(friends);
        names.sort((x, y) -> Integer.compare(shown.indexOf(x), shown.indexOf(y))); // as the rows stand
        for (String n : names.subList(0, 2)) {
            Look.row(friends, n).performLongClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the second goes before the first reply
        }
        assertTrue("the two deleted go", Screens.until(() -> Look.text(friends, names.get(0)) == null && Look.text(friends, names.get(1)) == null));
        assertTrue("the third stays", Look.shows(friends, names.get(2)));
    }
}
