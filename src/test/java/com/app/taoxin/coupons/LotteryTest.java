package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgFxChoujiang;
import com.app.taoxin.frg.FrgFxChoujiangDetail;
import com.app.taoxin.frg.FrgZhongjiang;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** T-J44/U-J18: a lottery draw takes the prize's credits from the user, and the lottery screen shows what is left; a won prize is redeemed from 中奖纪录. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Test
    public void drawSpendsCreditsAndTheWonPrizeIsRedeemed() throws Exception {
        Screens.server();
        Screens.row("users", "phone", "13800000003").put("credit", 300); // credits earned earlier; the stand-in's first draw is a win for this user
        Screens.login("13800000003");
        Screens.post("MEditAddress", "name=莉莉&phone=13800000003&city=杭州&area=西湖区&address=文二路9号&lat=30.2741&lng=120.1551&isDefault=1"
                + "&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));
        Activity a = Screens.open(FrgFxChoujiang.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(a, R.id.mTextView_jifen_2).length() > 0));
        int before = Integer.parseInt(Screens.text(a, R.id.mTextView_jifen_2));
        assertTrue(Ui.shows(a, "保温杯"));
        View draw = Ui.list(a).findViewById(R.id.firstItemButton);
        assertTrue(draw.performClick());
        Screens.idle(500);
        assertTrue(Screens.until(() -> Screens.text(a, R.id.mTextView_jifen_2).equals(String.valueOf(before - 200))));

        // the prize waits in 中奖纪录; 兑换 sends it to my default address, and its row then reads as redeemed
        Activity prizes = Screens.open(FrgZhongjiang.class, TitleAct.class);
        Ui.assertShows(prizes, "保温杯");
        assertTrue(Ui.list(prizes).findViewById(R.id.btn_state).performClick());
        Dialog[] to = new Dialog[1];
        assertTrue("the default address is offered", Screens.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_queding) != null) to[0] = d;
            return to[0] != null;
        }));
        assertTrue(to[0].findViewById(R.id.tv_queding).performClick());
        assertTrue(Screens.until(() -> "文二路9号".equals(Screens.row("exchanges", "userId", LoginHelper.getPref("userid")).get("address"))));
        assertTrue(Screens.until(() -> Ui.joined(prizes).contains("兑换日期：")));
    }

    @Test
    public void aDrawOnTheDetailScreenShowsItsResultWhenTheReplyComesAfterTheSpin() throws Exception {
        Screens.server();
        String phone = com.app.taoxin.account.Ui.newUser();
        Screens.row("users", "phone", phone).put("credit", 300);
        Screens.login(phone);
        Activity a = Screens.open(FrgFxChoujiang.class, TitleAct.class);
        assertTrue(Ui.shows(a, "保温杯"));
        View item = Ui.list(a).findViewById(R.id.firstItemLayout);
        while (Screens.next() != null) { }
        assertTrue(item.performClick()); // the prize's detail
        Intent i = Screens.next();
        assertEquals(FrgFxChoujiangDetail.class.getName(), i.getStringExtra("className"));
        Activity detail = Screens.start(i);
        ShadowDialog.reset();
        synchronized (Screens.db()) { // a slow network: the spin is over before the server's answer is in
            assertTrue(Screens.view(detail, R.id.clk_mTextView_chou).performClick());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        Dialog d = ShadowDialog.getLatestDialog();
        try {
            assertTrue("the draw's result is shown", Screens.until(() ->
                    ((TextView) d.findViewById(com.daltetia.psocial.R.id.tv_content)).getText().length() > 0));
        } finally { // leave the other draws as they start: the stand-in picks a draw's result by the prizes it holds, and nobody is logged in
            String me = LoginHelper.getPref("userid");
            Screens.until(() -> AppConfig.UserConfig.credit == 100); // the user reloaded after the draw
            Screens.table("exchanges").removeIf(r -> me.equals(String.valueOf(r.get("userId"))));
            com.app.taoxin.account.Ui.fresh();
        }
    }
}
