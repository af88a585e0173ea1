/*
 * Robolectric tests of the group page, the join-request answer screen and the group-creation
 * screen, each opened in NoTitleAct through Screens.open with its extras. Look.as switches who is
 * signed in, so one test acts first as the owner and then as a newly registered user. Outcomes are
 * checked both on the widgets and in the rows read with Screens.row. Every such check waits with
 * Screens.until, because loading and saving finish later.
 */
package com.daltetia.ouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.daltetia.ouyu.frg.FrgCreattribe;
import com.daltetia.ouyu.frg.FrgFriendapply;
import com.daltetia.ouyu.frg.FrgPersongroupinfo;
import com.daltetia.social.Look;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** O5, O4: a group's page names its category; its owner renames the group and edits its notice on the group page, others can't; a refused join request leaves the applicant out; a new group's photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class GroupInfoTest {

    @Test
    public void ownerEditsNameAndNoticeOthersCannot() throws Exception {
        Look.as("13800000002");
        Map<String, Object> group = Screens.row("groups", "id", "901"); // 西湖跑团 of 阿信 (seed)
        // as the chat's group button opens it (FrgCxHome.openStoreOrPerson)
        Activity page = Screens.open(FrgPersongroupinfo.class, NoTitleAct.class, "mid", "901");
        // Name and notice are EditTexts. The owner edits them in place, and for the other user the
        // check is that both are disabled.
        EditText name = page.findViewById(R.id.persongroupinfo_tvqunming), notice = page.findViewById(R.id.mTextView_gonggao);
        assertTrue(Screens.until(() -> "西湖跑团".equals(name.getText().toString())));
        assertEquals("户外", ((android.widget.TextView) page.findViewById(R.id.mTextView_leibie)).getText().toString()); // its category (ac1)
        assertTrue(name.isEnabled());
        name.requestFocus();
        name.setText("西湖夜跑团");
        // The save is checked in the group's row, not on screen, and it is polled because it
        // arrives after the edit.
        assertTrue(Screens.until(() -> "西湖夜跑团".equals(group.get("name"))));
        notice.requestFocus();
        notice.setText("每周六晚七点断桥集合");
        assertTrue(Screens.until(() -> "每周六晚七点断桥集合".equals(group.get("notice"))));

        // The same group is opened again by a newly registered user, who is not its owner.
        Look.as(Ui.newUser());
        Activity other = Screens.open(FrgPersongroupinfo.class, NoTitleAct.class, "mid", "901");
        EditText name2 = other.findViewById(R.id.persongroupinfo_tvqunming);
        assertTrue(Screens.until(() -> "西湖夜跑团".equals(name2.getText().toString())));
        assertFalse(name2.isEnabled());
        assertFalse(((EditText) other.findViewById(R.id.mTextView_gonggao)).isEnabled());
        // The other user's visit must leave the owner's new name unchanged.
        assertEquals("西湖夜跑团", group.get("name"));
    }

    @Test
    public void refusedJoinRequestLeavesTheApplicantOut() throws Exception {
        String c = Ui.newUser();
        Look.as(c);
        // The applicant's id is looked up by phone, because chatApplies rows and the group's
        // members are matched on that id below.
        Object cId = Screens.row("users", "phone", c).get("id");
        Activity page = Screens.open(FrgPersongroupinfo.class, NoTitleAct.class, "mid", "901");
        Look.tap(page, R.id.persongroupinfo_btnshenqingjiaru);
        // Waits until the request exists as a chatApplies row of this applicant. The row's id is
        // read again to open the answer screen.
        assertTrue(Screens.until(() -> Screens.row("chatApplies", "userId", cId) != null));

        // the owner answers from the chat service's notice, as FrgCxHome.openFriendApply opens it
        Look.as("13800000002");
        // The request's id is passed as a String extra, and type is passed as an int.
        Activity answer = Screens.open(FrgFriendapply.class, NoTitleAct.class, "applyId", String.valueOf(Screens.row("chatApplies", "userId", cId).get("id")), "type", 5);
        Look.tap(answer, R.id.friendapply_btnjujue);
        assertTrue(Look.shows(answer, "已拒绝"));
        // The group's row is read again after the refusal, and the applicant's id must be absent
        // from its members.
        assertFalse(((java.util.List<?>) Screens.row("groups", "id", "901").get("members")).contains(cId));
    }

    @Test
    public void groupPageShowsTheGroupsNumber() throws Exception {
        Look.as(Ui.newUser());
        Activity page = Screens.open(FrgPersongroupinfo.class, NoTitleAct.class, "mid", "901");
        android.widget.TextView number = page.findViewById(R.id.persongroupinfo_tvqunhao);
        // The failure message carries what the field showed, because Screens.until on its own
        // reports only false.
        assertTrue("the number shows " + number.getText(), Screens.until(() -> "901".equals(number.getText().toString())));
    }

    @Test
    public void aPhotoPickedForANewGroupIsKeptWithNoErrorAlert() throws Exception {
        Look.as("13800000002");
        Activity page = Screens.open(FrgCreattribe.class, NoTitleAct.class); // as ouyu's FrgLoading opens it
        // Waits for the picker image to exist before clicking it.
        assertTrue(Screens.until(() -> page.findViewById(R.id.mMImageView) != null));
        // Keeps the list's first item, so that its img field can be checked after the photo is
        // chosen.
        Object head = Screens.find(page.getWindow().getDecorView(), com.mdx.framework.widget.MPageListView.class).getListAdapter().getItems().get(0);
        page.findViewById(R.id.mMImageView).performClick();
        // Picks the first entry of the chooser alert.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        // An exception from Screens.field counts as not yet, so polling goes on until img is set.
        assertTrue(Screens.until(() -> { try { return Screens.field(head, "img") != null; } catch (Exception e) { return false; } }));
        // ProgressDialog is itself an AlertDialog, so it is excluded. Only another visible
        // AlertDialog fails the test.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse("no error alert", d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing());
    }
}
