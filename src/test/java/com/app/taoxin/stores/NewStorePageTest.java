/*
 * Opens FrgFangchanDetail for store s4 and checks that its blocks show the seeded store data, and
 * that tapping the return-coupon, consult and news blocks leads to the rules screen, a chat with
 * the store and the store's news. The tests share the stub server's s4 rows, and two of them add
 * rows with nanoTime-based ids so repeated runs do not collide.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.mobileim.ui.ChattingFragment;
import com.app.taoxin.Screens;
import com.app.taoxin.R;
import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgLingquFanxian;
import com.app.taoxin.frg.FrgStoreTrend;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J18 / U-J31 the new-style store page FrgFangchanDetail (opened with "mid" by FrgCxHome and the store rows) and its blocks, the return-coupon rules (T-J37); U-J3 store news. */
@RunWith(RobolectricTestRunner.class)
public class NewStorePageTest {

    /**
     * Adds a goods row and a return-coupon row for s4 before the page opens, so its first load
     * includes them.
     */
    @Test
    public void storePageShowsTheStoresOwnBlocks() throws Exception {
        Screens.server();
        String goods = "湖景两居 " + System.nanoTime();
        Screens.table("goods").add(Ui.row("id", "tg-h" + System.nanoTime(), "storeId", "s4", "cateCode", "c31", "title", goods, "img", "img-s4",
                "price", "3000.00", "viewCnt", 7, "total", 1));
        Screens.table("returnCoupons").add(Ui.row("id", "rc-h" + System.nanoTime(), "storeId", "s4", "price", "50.00", "listInfo", "入住晒单返现50元"));
        Activity a = Screens.open(FrgFangchanDetail.class, TitleAct.class, "mid", "s4");
        Ui.expect(a, "精装公寓");            // store card (102): the store's description
        Ui.expect(a, "评价(1)");             // its review count
        Ui.expect(a, "采光很好，物业负责");  // reviews block (104)
        Ui.expect(a, "十二月看房季，预约送保洁"); // news block (107)
        Ui.expect(a, goods);                 // hot-sale (106) and goods row (108) blocks

        // Empties pending intents so the activity started next is the one the tap opens.
        while (Screens.next() != null) { }
        Screens.tap(a, R.id.btn_claim_rebate);    // return-coupon block (103) opens its rules
        Activity rule = Screens.startNext(500);
        FrgLingquFanxian f = (FrgLingquFanxian) ((MActivityActionbar) rule).getFragment();
        // The rules fragment fills its image asynchronously, so the check polls until miv_img
        // holds img-s4.
        assertTrue(Screens.until(() -> "img-s4".equals(f.miv_img.getObj())));
    }

    @Test
    public void consultOpensAChatWithTheStore() throws Exception {
        Ui.newUser();
        Activity a = Screens.open(FrgFangchanDetail.class, TitleAct.class, "mid", "s4");
        Ui.expect(a, "精装公寓");
        while (Screens.next() != null) { }
        Screens.tap(a, R.id.ll_zxzx);
        // A one-element array lets the lambda store the intent it finds, since captured locals
        // must be effectively final.
        Intent[] chat = {null};
        assertTrue(Screens.until(() -> (chat[0] = Screens.next()) != null)); // the reply opens the chat
        // The chat target is the store id followed by @store.
        assertEquals("s4@store", chat[0].getStringExtra(ChattingFragment.TARGET));
    }

    @Test
    public void newsBlockOpensTheStoresNews() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgFangchanDetail.class, TitleAct.class, "mid", "s4");
        Ui.expect(a, "十二月看房季，预约送保洁");
        while (Screens.next() != null) { }
        // The news block is found by its count text 共1条, which matches the one seeded news item.
        Ui.tapText(a, "共1条"); // the news block
        Activity news = Screens.startNext(500);
        assertEquals(FrgStoreTrend.class.getName(), news.getIntent().getStringExtra("className"));
        Ui.expect(news, "十二月看房季，预约送保洁");
    }
}
