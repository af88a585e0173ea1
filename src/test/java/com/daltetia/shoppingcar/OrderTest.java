/*
 * Covers placing orders from the cart or by buying now, paying them by balance, online or on
 * delivery, and following them through the order list and detail. Each test logs in a seed user,
 * builds the confirm screen through Cart and submits it to reach the pay screen. It then takes the
 * intents the app starts from Screens.next and starts them itself. Results are checked on screen
 * texts and, where the screens give no proof, in the server's tables. Order lists are opened with
 * a type extra that picks the page: 1 to pay, 2 to ship, none for all.
 */
package com.daltetia.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.taoxin.Screens;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.adapter.ItemListAdapter;
import com.daltetia.shoppingcar.act.MyOrderInfoAct;
import com.daltetia.shoppingcar.act.OrderListAct;
import com.daltetia.shoppingcar.adapter2.ConfirmOrderItem;
import com.daltetia.shoppingcar.adapter2.OrderAddressItem;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** S2 confirm an order (from the cart or bought now), S3 pay it (balance, Alipay, the bank's page; a VIP is told so), S4 the result, S5 my orders, S6 the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void cartOrderWithDeliveryAndNotePaidWithBalanceIsPaidInMyOrders() throws Exception {
        Screens.login("13800000001");
        Activity o = Cart.confirmOrder("g2", 2, "不要辣");
        assertTrue(Cart.shows(o, "文三路100号"));
        assertTrue(Cart.shows(o, "69.00 元")); // 2 x 32.00 + 5.00 商家配送
        Activity pay = Cart.submit(o);
        // A 200.0 balance covers the 69.00 total.
        assertTrue(Cart.shows(pay, "200.0")); // the balance offered
        Cart.tap(pay, R.id.ll_tx_yue);
        Cart.tap(pay, R.id.paytype_btnpay);
        // Paying finishes the pay screen; the screen it starts is the pay-success fragment, named
        // in the className extra.
        assertTrue(Screens.until(pay::isFinishing));
        Intent done = Screens.next();
        assertEquals(FrgPaySuccess.class.getName(), done.getStringExtra("className"));
        // The order id from the success intent is later matched against the detail's mid.
        String id = done.getStringExtra("orderId");
        Activity result = Screens.start(done);
        assertTrue(Cart.shows(result, "69.00"));
        assertTrue(Cart.shows(result, "老街火锅"));

        Activity list = Screens.start(new Intent(result, OrderListAct.class).putExtra("type", 2)); // 待发货
        assertTrue(Cart.page(list).contains("69.00元"));
        // The row is found by its total, 69.00元.
        Cart.tap(Cart.orderRow(list, "69.00元").findViewById(R.id.itemorderlist_llayoutall)); // the order opens its detail
        Activity detail = Screens.start(Screens.next());
        assertEquals(id, detail.getIntent().getStringExtra("mid"));
        assertTrue(Cart.shows(detail, "不要辣"));
        assertTrue(Cart.shows(detail, "运费：5.00 元"));
        assertTrue(Cart.shows(detail, "合计：69.00 元"));
        // No alert dialog may have come up along the way; if one did, the list is printed.
        assertTrue(Cart.alerts().toString(), Cart.alerts().isEmpty());
        // A second order of g2 from the cart shows what the first left on the balance.
        Activity again = Cart.submitAgainFromCart("g2");
        assertTrue(Cart.shows(again, "131.0")); // 200 - 69 left on the balance
    }

    @Test
    public void onlinePaymentEndsUnpaidAndTheOrderWaitsToBePaid() throws Exception {
        Screens.login("13800000002"); // a VIP, with an address to deliver to
        // The address is posted with isDefault=1 and the login's userid and verify, so it becomes
        // this user's default and the order has somewhere to go.
        Screens.post("MEditAddress", "name=阿信&phone=13800000002&city=杭州&area=西湖区&address=文二路9号&lat=30.2790&lng=120.1620&isDefault=1"
                + "&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));
        Activity pay = Cart.submit(Cart.confirmOrder("g4", 1, "少糖"));
        assertTrue(Cart.shows(pay, "VIP会员 尊享最高优惠")); // the pay screen names my level
        Cart.tap(pay, R.id.ll_zhifubao);
        Cart.tap(pay, R.id.paytype_btnpay);
        Screens.idle(1000);
        assertFalse(pay.isFinishing()); // the Alipay stand-in answers not paid
        // No next screen was started either.
        assertEquals(null, Screens.next());
        // the bank row opens the bank's pay page (a stand-in, paying nothing) in the app's web view
        Cart.tap(pay, R.id.ll_zh);
        Cart.tap(pay, R.id.paytype_btnpay);
        // A one-element array lets the polling lambda keep the intent it took.
        Intent[] bank = new Intent[1];
        assertTrue(Screens.until(() -> (bank[0] = Screens.next()) != null));
        String url = bank[0].getStringExtra("url");
        // The web view's url must end with the bank path and the pay screen's ids extra, tying the
        // page to this order.
        assertTrue(url, url.endsWith("/union/pay?logId=" + pay.getIntent().getStringExtra("ids")));
        // A real HTTP request to the url must answer 200.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());

        Activity unpaid = Screens.start(new Intent(pay, OrderListAct.class).putExtra("type", 1)); // 待付款
        assertTrue(Cart.page(unpaid).contains("芒果班戟"));
        assertTrue(Cart.page(unpaid).contains("21.00元")); // 18.00 + 3.00 delivery
        Activity toShip = Screens.start(new Intent(pay, OrderListAct.class).putExtra("type", 2));
        // The unpaid order is not on the to-ship page.
        assertFalse(Cart.page(toShip).contains("芒果班戟"));
        pay.finish();
    }

    @Test
    public void anUnpaidOrderDetailOffersItsPayAndCancelledLeavesTheToPayList() throws Exception {
        Screens.login("13800000001");
        Activity pay = Cart.submit(Cart.confirmOrder("g3", 1, "周末"));
        String id = pay.getIntent().getStringExtra("ids");
        // The total is read before the pay screen is finished, to compare it with the pay screen
        // the detail opens.
        String total = Screens.text(pay, R.id.paytype_tvheji);
        pay.finish();
        // The detail is opened directly, with the order id as mid.
        Activity detail = Screens.start(new Intent(pay, MyOrderInfoAct.class).putExtra("mid", id));
        assertTrue(Cart.shows(detail, "日式美甲套餐"));
        // the detail's pay opens the pay screen for the order's total
        Cart.tap(detail, R.id.mButton_2);
        Activity again = Screens.start(Screens.next());
        // Both pay screens must show the same total; the message gives the expected one on
        // failure.
        assertTrue(total, Screens.until(() -> total.equals(Screens.text(again, R.id.paytype_tvheji))));
        // cardId is read by reflection, and any exception counts as not ready, so the poll goes on
        // until the card arrives or time runs out.
        assertTrue("the store's member card", Screens.until(() -> { try { return Screens.field(again, "cardId") != null; } catch (Exception e) { return false; } }));
        again.finish();
        Cart.tap(detail, R.id.mButton_1); // 取消订单
        assertTrue(Screens.until(detail::isFinishing));
        // Once cancelled, the order leaves the to-pay page but stays on the all page, marked 已取消.
        Activity unpaid = Screens.start(new Intent(pay, OrderListAct.class).putExtra("type", 1));
        assertFalse(Cart.page(unpaid).contains("日式美甲套餐"));
        Activity all = Screens.start(new Intent(pay, OrderListAct.class)); // 全部
        assertTrue(Screens.texts(Cart.orderRow(all, "日式美甲套餐")).contains("已取消"));
    }

    @Test
    public void aCashOnDeliveryOrderBoughtNowShowsItsDeliveryAndIsCancelledBeforeItShips() throws Exception {
        Screens.login("13800000001");
        Activity o = Cart.buyNow("g2");
        assertTrue(Cart.shows(o, "37.00 元")); // 32.00 + 5.00 商家配送, the mode preselected
        Cart.tap(o, R.id.itemconfirmorder_relayoutzffangshi);
        // The pay-mode dialog is found by its list id.
        android.widget.ListView pays = (android.widget.ListView) Screens.dialogWith(R.id.mListView).findViewById(R.id.mListView);
        // A fresh row view is taken from the adapter for position 1, so the click does not depend
        // on the dialog having laid out its rows.
        pays.performItemClick(pays.getAdapter().getView(1, null, pays), 1, 1); // 货到付款
        Cart.tap(o, R.id.confirmorder_btntijiao);
        // The message carries any alerts and the last toast, which explain a screen that did not
        // close.
        assertTrue(Cart.alerts() + Screens.toast(), Screens.until(o::isFinishing));

        Activity toShip = Screens.start(new Intent(o, OrderListAct.class).putExtra("type", 2)); // 待发货
        // The cash-on-delivery order waits to ship and is found by its 37.00元 total.
        Cart.tap(Cart.orderRow(toShip, "37.00元").findViewById(R.id.itemorderlist_llayoutall));
        Activity detail = Screens.start(Screens.next());
        assertTrue(Cart.shows(detail, "商家配送"));
        assertTrue(Cart.shows(detail, "合计：37.00 元"));
        Cart.tap(detail, R.id.mButton_1); // 取消订单
        // Cancelling before it ships must close the detail; the all page then marks the order 已取消.
        assertTrue(Cart.alerts().toString(), Screens.until(detail::isFinishing));
        Activity all = Screens.start(new Intent(o, OrderListAct.class));
        assertTrue(Screens.texts(Cart.orderRow(all, "37.00元")).contains("已取消"));
    }

    @Test
    public void withNoDefaultAddressTheOrderAsksForOneAndGoesToTheAddressPicked() throws Exception {
        Screens.login("13800000003");
        String me = LoginHelper.getPref("userid");
        // isDefault=0 leaves the user with an address but no default one.
        Screens.post("MEditAddress", "name=莉莉&phone=13800000003&city=杭州&area=西湖区&address=文一路7号&lat=30.2741&lng=120.1551&isDefault=0"
                + "&userid=" + me + "&verify=" + LoginHelper.getPref("verify")); // my only address, not marked default
        Activity o = Cart.buyNow("g2");
        ShadowToast.reset();
        Cart.tap(o, R.id.confirmorder_btntijiao);
        // Submitting without a default address only toasts: the screen stays and no order of this
        // user reaches the orders table.
        assertEquals("请添加地址", Screens.toast());
        Screens.idle(500);
        assertFalse(o.isFinishing());
        assertTrue(Screens.table("orders").stream().noneMatch(r -> me.equals(r.get("userId"))));
        Cart.tap(o, R.id.itemorderaddress_btnadd); // my addresses; picking one sends it back
        // The address list is started from the add button; tapping a row sends the address back to
        // the confirm screen.
        Activity list = Screens.start(Screens.next());
        assertTrue(Cart.shows(list, "文一路7号"));
        Cart.tap(Cart.row(list, "文一路7号").findViewById(R.id.itemdeliveryaddress_moveview));
        assertTrue(Cart.shows(o, "文一路7号"));
        // the picked address reloads the rows: the address reply and the order row's reply come back in either order
        assertTrue(Screens.until(() -> {
            List<?> rows = ((ItemListAdapter) ((ListView) o.findViewById(R.id.confirmorder_listv)).getAdapter()).getItems();
            return rows.stream().anyMatch(r -> r instanceof ConfirmOrderItem)
                    && rows.stream().anyMatch(r -> r instanceof OrderAddressItem && ((OrderAddressItem) r).getPosition() == 1);
        }));
        // Submitting again now goes through with the picked address.
        Cart.tap(o, R.id.confirmorder_btntijiao);
        assertTrue(Cart.alerts() + Screens.toast(), Screens.until(o::isFinishing));
        // The stored order carries an address map whose address field is the one picked.
        assertTrue(Screens.until(() -> Screens.table("orders").stream().anyMatch(r -> me.equals(r.get("userId"))
                && r.get("address") instanceof java.util.Map && "文一路7号".equals(((java.util.Map<?, ?>) r.get("address")).get("address")))));
    }
}
