/*
 * Exercises the invite screen FrgYaoqinglefantian in two flows. The first reads a seeded card's
 * total, finds the list row tagged with an InviteCouponHolder, and taps plus then confirm. It then
 * waits for the server row's total to drop by one and follows the confirm dialog to the exchange
 * record. The second reads my invite code from FrgYaoqing and registers a friend with it through
 * direct server posts. It then checks the invite count and the two lists that the invite screen
 * opens.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgClYaoqingdetails;
import com.app.taoxin.frg.FrgClYaoqinglist;
import com.app.taoxin.frg.FrgDuihuanjilu;
import com.app.taoxin.frg.FrgYaoqing;
import com.app.taoxin.frg.FrgYaoqinglefantian;
import com.app.taoxin.item.InviteCouponHolder;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** U-J21/T-J38: the invite screen: my invite cards (using one lowers the count and shows in the exchange record); who registered with my code (counted, listed, dated). */
@RunWith(RobolectricTestRunner.class)
public class InviteCardTest {

    @Test
    public void useAnInviteCard() throws Exception {
        Screens.login(com.app.taoxin.account.Ui.newUser());
        Map<String, Object> card = Screens.row("inviteCoupons", "id", "ic1");
        int before = ((Number) card.get("total")).intValue();

        Activity invite = Screens.open(FrgYaoqinglefantian.class, TitleAct.class);
        AdapterView<?> list = (AdapterView<?>) Screens.view(invite, R.id.mylistview);
        // A one-slot array, because the lambda can only capture effectively final locals; it
        // carries the found holder out of the poll.
        InviteCouponHolder[] row = new InviteCouponHolder[1];
        assertTrue("the card list loads", Screens.until(() -> {
            // Every poll rescans all rows and keeps the last one whose tag is an
            // InviteCouponHolder; rows tagged with anything else are skipped.
            for (int i = 0; i < Ui.rows(list); i++) if (Screens.rowView(list, i).getTag() instanceof InviteCouponHolder) row[0] = (InviteCouponHolder) Screens.rowView(list, i).getTag();
            return row[0] != null;
        }));
        assertEquals(String.valueOf(before), row[0].totalText.getText().toString());
        assertTrue(row[0].plusButton.performClick());
        // One plus and one confirm use a single card, so a total of 3 must become 2.
        assertTrue(row[0].confirm_button.performClick());
        assertTrue(Screens.until(() -> ((Number) card.get("total")).intValue() == before - 1));

        // Empties the intent queue so that the intent read after the dialog tap is the one it
        // started.
        while (Screens.next() != null) { }
        Dialog[] done = new Dialog[1];
        assertTrue("the exchange dialog shows", Screens.until(() -> {
            // The exchange dialog is recognised by its tv_queding button among the dialogs
            // currently showing.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_queding) != null) done[0] = d;
            return done[0] != null;
        }));
        assertTrue(done[0].findViewById(R.id.tv_queding).performClick());
        Intent log = Screens.next();
        assertEquals(FrgDuihuanjilu.class.getName(), log.getStringExtra("className"));
        Activity record = Screens.start(log);
        com.app.taoxin.coupons.Ui.assertShows(record, "邀请返现券");
    }

    @Test
    public void friendWhoRegisteredWithMyCodeShowsInMyInvites() throws Exception {
        // The friend's phone is registered by this test itself below, with my invite code
        // attached.
        String me = com.app.taoxin.account.Ui.newUser(), friend = com.app.taoxin.account.Ui.newPhone();
        Screens.login(me);
        // the friend registers on their own phone with the code 邀请赚翻天 shows me (the account helper's job; here straight at the server)
        String code = Screens.text(Screens.open(FrgYaoqing.class, TitleAct.class), R.id.tv_yaoqingma);
        // The message request comes before MRegist, whose code is read back with Ui.sms(friend).
        Screens.post("MGetMobileMsg", "phone=" + friend + "&type=1");
        Screens.post("MRegist", "phone=" + friend + "&code=" + com.app.taoxin.account.Ui.sms(friend)
                + "&password=e14fcd72fc01736928c70c08a0328de5&type=1&age=1990-01-01&inviteCode=" + code);
        Activity invite = Screens.open(FrgYaoqinglefantian.class, TitleAct.class);
        // Since the user is new, a count of 1 can only come from the friend registered above.
        assertTrue("my invite count", Screens.until(() -> Screens.text(invite, R.id.tv_yaoqing_num).equals("1")));
        while (Screens.next() != null) { }
        assertTrue(Screens.view(invite, R.id.miv_jilu).performClick());
        Intent i = Screens.next();
        assertEquals(FrgClYaoqinglist.class.getName(), i.getStringExtra("className"));
        // The list names the friend as 用户 followed by the phone from index 7 on; for an 11-digit
        // number, that is its last four digits.
        com.app.taoxin.coupons.Ui.assertShows(Screens.start(i), "用户" + friend.substring(7));

        // the income list: the friend's registration, dated
        assertTrue(Screens.view(invite, R.id.miv_qingdan).performClick());
        i = Screens.next();
        assertEquals(FrgClYaoqingdetails.class.getName(), i.getStringExtra("className"));
        // The details list dates the registration, so the expected text is today's date in
        // yyyy-MM-dd, built from the current clock.
        com.app.taoxin.coupons.Ui.assertShows(Screens.start(i), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }
}
