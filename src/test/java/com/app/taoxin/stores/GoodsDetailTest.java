/*
 * Exercises the goods detail screen through add-to-cart, buy-now, favourites and footprints,
 * checking both what the user sees (toasts, dialogs) and the rows the test server stores. Each
 * test opens a store first, most with a fresh user, and the goods helper opens the screen and
 * waits until its fragment holds the goods it fetched. Buy taps are checked through the intent
 * they start for the order screen, whose extras carry the goods id and the count as strings. Some
 * tests add their own goods rows, with a spec tree or a single item of stock, to the server's
 * goods table before opening them.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgWoDeZuJi;
import com.app.taoxin.frg.FrgWodeshouchang;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** T-J16 goods detail (FrgGoodsDetail with its FrgGoods page, opened with "mid"), U-J24 favourite goods, U-J25 footprints. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Opens the detail screen for id and returns it once title shows and the fragment's goods
     * field is set, or once the wait below runs out.
     */
    private static Activity goods(String id, String title) throws Exception {
        Ui.openStore();
        Activity a = Screens.open(FrgGoodsDetail.class, TitleAct.class, "mid", id);
        Ui.expect(a, title);
        // the screen's own reply is in too, not only its page's: its buttons act on the goods it brings
        Object f = ((TitleAct) a).getFragment();
        // At most 60 rounds of Screens.idle(200); on timeout it returns anyway, and the test's
        // later checks fail instead.
        for (int n = 0; n < 60 && Screens.field(f, "goods") == null; n++) Screens.idle(200);
        return a;
    }

    @Test
    public void addToCartPutsTheChosenNumberInTheCart() throws Exception {
        String me = Ui.newUser();
        Activity a = goods("tg1", "桃心肥牛");
        Ui.expect(a, "￥25.00");
        // The add button is looked up outside the viewpage pager, leaving out any view with the
        // same id inside the pager.
        Screens.tap(Ui.viewOutside(a, R.id.btn_add, R.id.viewpage));
        // One tap on dialog_lin_add raises the count from 1 to 2, which the stored cart row's num
        // must then show.
        Screens.tap(Ui.inDialog(R.id.dialog_lin_add));
        Screens.tap(Ui.inDialog(R.id.btn_queding));
        assertTrue(Screens.until(() -> "添加购物车成功".equals(Screens.toast())));
        List<Map<String, Object>> cart = Ui.rows("cart", "userId", me);
        assertEquals(1, cart.size());
        assertEquals("tg1", cart.get(0).get("goodsId"));
        assertEquals(2, ((Number) cart.get(0).get("num")).intValue());
    }

    @Test
    public void buyNowOpensTheOrderWithTheGoods() throws Exception {
        Ui.newUser();
        Activity s = goods("tg2", "桃心套餐"); // with a spec: the spec sheet, 小份 × 2
        Ui.expect(s, "选择  份量");
        // Empties the queue of started intents, so the order intent taken below is the one this
        // buy starts.
        while (Screens.next() != null) { }
        Screens.tap(Ui.viewOutside(s, R.id.btn_buy, R.id.viewpage));
        // The buy tap opens the spec sheet only after the spec row is known, so the test waits for
        // a dialog holding lv_goods_spec.
        assertTrue(Screens.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.lv_goods_spec) != null))); // the spec sheet
        // Row 0 of the spec list is the 份量 group, which holds its own AdapterView of values; value
        // row 1 is 小份.
        AdapterView<?> values = Screens.find(Screens.rowView((AdapterView<?>) Ui.inDialog(R.id.lv_goods_spec), 0), AdapterView.class);
        Screens.tap(Screens.view(Screens.rowView(values, 1), R.id.tv_sku_value)); // 小份
        Screens.tap(Ui.inDialog(R.id.ll_add));
        Screens.tap(Ui.inDialog(R.id.btn_queding));
        // Confirming starts the order screen; its goodNum is "2" after the single tap of ll_add.
        Intent spec = Screens.next();
        assertEquals(ConfirmOrderAct.class.getName(), spec.getComponent().getClassName());
        assertEquals("tg2", spec.getStringExtra("goods"));
        assertEquals("2", spec.getStringExtra("goodNum"));
        // A second buy tap starts an order again with goodNum still "2", so the chosen spec and
        // count are kept.
        Screens.tap(Ui.viewOutside(s, R.id.btn_buy, R.id.viewpage)); // again, the spec now chosen
        assertEquals("2", Screens.next().getStringExtra("goodNum"));

        // For tg1 only the confirm in the dialog is tapped, so the order carries the untouched
        // count of "1".
        Activity a = goods("tg1", "桃心肥牛");
        while (Screens.next() != null) { }
        Screens.tap(Ui.viewOutside(a, R.id.btn_buy, R.id.viewpage));
        Screens.tap(Ui.inDialog(R.id.btn_queding));
        Intent order = Screens.next();
        assertEquals(ConfirmOrderAct.class.getName(), order.getComponent().getClassName());
        assertEquals("tg1", order.getStringExtra("goods"));
        assertEquals("1", order.getStringExtra("goodNum"));
    }

    @Test
    public void aClosedGoodsScreenLeavesNoSpecSheetListening() throws Exception {
        Ui.openStore();
        // The activity is built through its controller so the test can drive pause, stop and
        // destroy itself; the ShowGuiGe receiver must exist while the screen lives and be gone
        // once it is destroyed.
        ActivityController<TitleAct> c = Robolectric.buildActivity(TitleAct.class, ActivityLauncher.createIntent(
                RuntimeEnvironment.getApplication(), FrgGoodsDetail.class, TitleAct.class, "mid", "tg2")).setup();
        Ui.expect(c.get(), "选择  份量"); // the spec row that opens the spec sheet
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("ShowGuiGe")));
        c.pause().stop().destroy(); // the user leaves the goods
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("ShowGuiGe")));
    }

    @Test
    public void goodsWithoutAStoreOpenAndAreBoughtWithTheirSpec() throws Exception {
        Ui.newUser();
        Ui.openStore();
        // A spec tree as the goods rows carry it: group tsn7 包装 with one value, tsn71 礼盒, nested
        // under the sons key.
        List<Object> sons = new java.util.ArrayList<>();
        sons.add(Ui.row("id", "tsn71", "title", "礼盒"));
        List<Object> sn = new java.util.ArrayList<>();
        sn.add(Ui.row("id", "tsn7", "title", "包装", "sons", sons));
        Screens.table("goods").add(Ui.row("id", "tg7", "cateCode", "c11", "title", "桃心礼券", "img", "img-g1", "price", "30.00", "oldPrice", "36.00",
                "total", 10, "max", 0, "sellCnt", 5, "allCnt", 50, "type", 1, "info", "一张", "sn", sn)); // sold by no store
        Activity a = goods("tg7", "桃心礼券");
        Ui.expect(a, "选择  包装");
        // Any showing AlertDialog counts as an error alert, except a ProgressDialog.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse("it opens without an error alert", d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()); // 登录中... is no error
        while (Screens.next() != null) { }
        Screens.tap(Ui.viewOutside(a, R.id.btn_buy, R.id.viewpage));
        assertTrue(Screens.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.lv_goods_spec) != null))); // the spec sheet
        AdapterView<?> values = Screens.find(Screens.rowView((AdapterView<?>) Ui.inDialog(R.id.lv_goods_spec), 0), AdapterView.class);
        // Value row 0 of the only group is 礼盒; choosing it and confirming must start an order for
        // tg7.
        Screens.tap(Screens.view(Screens.rowView(values, 0), R.id.tv_sku_value)); // 礼盒
        Screens.tap(Ui.inDialog(R.id.btn_queding));
        assertEquals("tg7", Screens.next().getStringExtra("goods"));
        Screens.tap(Ui.viewOutside(a, R.id.btn_buy, R.id.viewpage)); // again, the spec now chosen
        assertEquals("tg7", Screens.next().getStringExtra("goods"));
    }

    @Test
    public void buyTapsBeforeTheGoodsHasComeDoNothing() throws Exception {
        Ui.newUser();
        Ui.openStore();
        // I tap add and buy at once: a slow server answers nothing meanwhile
        synchronized (Screens.db()) {
            Activity a = Screens.open(FrgGoodsDetail.class, TitleAct.class, "mid", "tg1");
            Screens.tap(Ui.viewOutside(a, R.id.btn_add, R.id.viewpage));
            Screens.tap(Ui.viewOutside(a, R.id.btn_buy, R.id.viewpage));
        }
        // Neither tap may have raised the add or buy dialog, both of which carry btn_queding.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.btn_queding) != null));
    }

    @Test
    public void collectedGoodsShowInFavouritesAndViewedGoodsInFootprints() throws Exception {
        Ui.newUser();
        Activity a = goods("g3", "日式美甲套餐");
        Screens.tap(Screens.view(a, R.id.iv_more));
        // The more menu may open as a dialog or a popup; its collect entry stores the favourite.
        Screens.tap(Screens.view(Ui.dialogOrPopup(), R.id.clklin_shoucang));
        assertTrue(Screens.until(() -> "收藏商品成功".equals(Screens.toast())));

        Activity fav = Screens.open(FrgWodeshouchang.class, TitleAct.class);
        Ui.expect(fav, "日式美甲套餐");
        // Footprints must list the goods as well; the only step in this test that could record it
        // is opening the goods screen.
        Activity steps = Screens.open(FrgWoDeZuJi.class, TitleAct.class);
        Ui.expect(steps, "日式美甲套餐");
    }

    @Test
    public void theLastOneInStockOfGoodsWithASpecGoesInTheCart() throws Exception {
        String me = Ui.newUser();
        Ui.openStore();
        java.util.List<Object> sons = new java.util.ArrayList<>();
        sons.add(Ui.row("id", "tsn51", "title", "大份"));
        sons.add(Ui.row("id", "tsn52", "title", "小份"));
        java.util.List<Object> sn = new java.util.ArrayList<>();
        sn.add(Ui.row("id", "tsn5", "title", "份量", "sons", sons));
        // Two values, tsn51 大份 and tsn52 小份, and total 1, so a count of 1 already takes the whole
        // stock.
        Screens.table("goods").add(Ui.row("id", "tg6", "storeId", "ts1", "cateCode", "c11", "title", "桃心拼盘", "img", "img-g1", "price", "30.00",
                "oldPrice", "36.00", "total", 1, "max", 0, "sellCnt", 5, "allCnt", 50, "type", 1, "info", "一份", "sn", sn)); // one left
        Activity a = goods("tg6", "桃心拼盘");
        Ui.expect(a, "选择  份量");
        Screens.tap(Ui.viewOutside(a, R.id.btn_add, R.id.viewpage));
        assertTrue(Screens.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.lv_goods_spec) != null))); // the spec sheet
        AdapterView<?> values = Screens.find(Screens.rowView((AdapterView<?>) Ui.inDialog(R.id.lv_goods_spec), 0), AdapterView.class);
        Screens.tap(Screens.view(Screens.rowView(values, 0), R.id.tv_sku_value)); // 大份, 1 of it
        Screens.tap(Ui.inDialog(R.id.btn_queding));
        // The cart row must carry the chosen value's id, tsn51, in sn and a num of 1.
        assertTrue(Ui.holds("cart", "userId", me, r -> "tg6".equals(r.get("goodsId")) && "tsn51".equals(r.get("sn")) && ((Number) r.get("num")).intValue() == 1));
    }

    @Test
    public void aGoodsScreenCollectsItsOwnGoodsAfterAnotherGoodsWasOpenedOverIt() throws Exception {
        String me = Ui.newUser();
        Activity a = goods("tg1", "桃心肥牛");
        // After g3 is opened over tg1 and closed with btn_left, the first screen must still act on
        // tg1: the collect row names tg1 and none names g3.
        Activity b = goods("g3", "日式美甲套餐"); // a second goods, opened over the first
        Screens.tap(b, R.id.btn_left);          // and back to the first
        Screens.tap(Screens.view(a, R.id.iv_more));
        Screens.tap(Screens.view(Ui.dialogOrPopup(), R.id.clklin_shoucang));
        assertTrue(Screens.until(() -> "收藏商品成功".equals(Screens.toast())));
        assertTrue(Ui.holds("collects", "userId", me, r -> "tg1".equals(r.get("targetId"))));
        assertTrue(Ui.rows("collects", "userId", me).stream().noneMatch(r -> "g3".equals(r.get("targetId"))));
    }
}
