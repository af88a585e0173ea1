/*
 * Buys the 200-credit 保温杯 with credits. orderTheItem gives a new user a number of credits and a
 * default address, then goes from the mall through the item's detail to the order screen and
 * submits. With 300 credits the order finishes and 100 credits remain. The spend shows as -200 in
 * the points log and the item shows in the exchange history, but not in the prize list. With 100
 * credits the order is refused and the credits stay at 100.
 */
package com.app.taoxin.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgFxDuihuanDetail;
import com.app.taoxin.frg.FrgFxJifenduihuanHistory;
import com.app.taoxin.frg.FrgFxJifenshangcheng;
import com.app.taoxin.frg.FrgZhongjiang;
import com.app.taoxin.item.CreditGoodsPairHolder;
import com.app.taoxin.login.LoginHelper;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T-J43: credit mall, an item's detail, exchange, confirm order: the credits buy it (and drop by its price; it shows in the points log and the exchange history), too few buy nothing. */
@RunWith(RobolectricTestRunner.class)
public class CreditMallTest {

    /**
     * Reads the balance from the mall's header once the server has filled it in; a non-numeric
     * label fails in parseInt.
     */
    private static int credits() throws Exception {
        Activity mall = Screens.open(FrgFxJifenshangcheng.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(mall, R.id.mTextView_jifen).length() > 0));
        return Integer.parseInt(Screens.text(mall, R.id.mTextView_jifen));
    }

    /**
     * Polls until an intent is queued, keeping it in a one-element array because the lambda cannot
     * assign a local. ConfirmOrderAct is checked by its component, every other screen by its
     * className extra.
     */
    private static Activity next(Class<?> cls) throws Exception {
        Intent[] i = new Intent[1];
        assertTrue(Screens.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(cls.getName(), cls == ConfirmOrderAct.class ? i[0].getComponent().getClassName() : i[0].getStringExtra("className"));
        return Screens.start(i[0]);
    }

    /** A new user with {@code credit} credits and a default address; from the mall to the order screen of the 200-credit 保温杯. */
    private static Activity orderTheItem(int credit) throws Exception {
        String phone = com.app.taoxin.account.Ui.newUser();
        Screens.row("users", "phone", phone).put("credit", credit); // credits earned earlier (tasks, sign-ins)
        Screens.login(phone);
        // Adds a default address for the user, which the order screen shows below.
        Screens.post("MEditAddress", "name=券友&phone=" + phone + "&city=杭州&area=西湖区&address=文二路8号&lat=30.2741&lng=120.1551&isDefault=1"
                + "&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));
        // Confirms the mall sees the seeded credits before anything is bought.
        assertEquals(credit, credits());

        Activity mall = Screens.open(FrgFxJifenshangcheng.class, TitleAct.class);
        com.app.taoxin.coupons.Ui.assertShows(mall, "保温杯");
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) Screens.view(mall, R.id.mMPageListView);
        CreditGoodsPairHolder row = null;
        // Takes the first grid row whose tag is a CreditGoodsPairHolder; the row == null condition
        // ends the loop there. If no row has that tag, row stays null and the click below throws.
        for (int i = 0; row == null && i < Ui.rows(grid); i++) if (Screens.rowView(grid, i).getTag() instanceof CreditGoodsPairHolder) row = (CreditGoodsPairHolder) Screens.rowView(grid, i).getTag();
        // Discards queued intents so next() reads the one the item's click starts.
        while (Screens.next() != null) { }
        assertTrue(row.firstItemLayout.performClick());
        Activity detail = next(FrgFxDuihuanDetail.class);
        // The detail page shows the item's price of 200.
        Ui.assertShows(detail, "200");
        Ui.tap(detail, R.id.clk_mTextView_chou);

        Activity order = next(ConfirmOrderAct.class);
        com.app.taoxin.coupons.Ui.assertShows(order, "文二路8号");
        // Clears earlier toasts so the order's outcome is the one read.
        ShadowToast.reset();
        Ui.tap(order, R.id.confirmorder_btntijiao);
        return order;
    }

    @Test
    public void creditsBuyTheItem() throws Exception {
        // 300 credits cover the 200 price, leaving 300 - 200 = 100.
        Activity order = orderTheItem(300);
        assertTrue(Screens.until(order::isFinishing));
        // Credits pay the whole price, so no money payment is left and the order reports success
        // at once.
        assertEquals("nothing left to pay in money", "支付成功", Screens.toast());
        assertEquals(100, credits());
        // my points log (积分支出) shows what the exchange spent
        Activity mall = Screens.open(FrgFxJifenshangcheng.class, TitleAct.class);
        assertTrue(Screens.until(() -> Screens.text(mall, R.id.mTextView_jifen).length() > 0));
        while (Screens.next() != null) { }
        Ui.tap(mall, R.id.lin_zhichu);
        Activity log = Screens.start(Screens.next());
        com.app.taoxin.coupons.Ui.assertShows(log, "兑换保温杯");
        // Wrapping the joined text in | matches -200 as a whole entry between separators, so a
        // longer figure such as -2000 would not count.
        assertTrue(Ui.joined(log), ("|" + Ui.joined(log) + "|").contains("|-200|"));

        Activity history = Screens.open(FrgFxJifenduihuanHistory.class, TitleAct.class);
        com.app.taoxin.coupons.Ui.assertShows(history, "保温杯");
        // a purchase is no prize: 中奖纪录 lists none
        Activity prizes = Screens.open(FrgZhongjiang.class, TitleAct.class);
        // Waits until the list's adapter is set, so the absence check below runs on loaded data
        // rather than on an empty list.
        assertTrue(Screens.until(() -> ((MPageListView) Ui.list(prizes)).getListAdapter() != null));
        assertFalse(Ui.joined(prizes).contains("保温杯"));
    }

    @Test
    public void tooFewCreditsBuyNothing() throws Exception {
        Activity order = orderTheItem(100);
        // 100 credits are below the 200 price. The refusal may arrive as an alert or a toast, so
        // either is accepted.
        assertTrue(Screens.until(() -> "积分不足".equals(com.app.taoxin.account.Ui.alert()) || "积分不足".equals(Screens.toast())));
        assertFalse(order.isFinishing());
        // Nothing was taken: the balance is still the seeded 100.
        assertEquals(100, credits());
    }
}
