/*
 * Robolectric tests that open each zone fragment inside TitleAct with Screens.open and check what
 * it lists by text. The text checks go through Ui.expect, Ui.inOrder and Ui.all, which lay out the
 * window and read the text of every list row. Each test calls Screens.server() or Ui.newUser()
 * first. Before a tap that starts another screen, the intents already queued are discarded, so the
 * next intent taken is the one the tap started.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgFxFanliZhuanqu;
import com.app.taoxin.frg.FrgFxVip;
import com.app.taoxin.frg.FrgFxZhuanti;
import com.app.taoxin.frg.FrgShareGoods;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J23 the rebate zone (FrgFxFanliZhuanqu from ItemClickRouter), topics (FrgFxZhuanti) and the VIP zone (FrgFxVip, both from NavItemHolder); T-J58 a store's goods to promote (FrgShareGoods, opened with the store as "mid") and sharing their link. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {

    @Test
    public void rebateZoneShowsGoodsWithTheirRebate() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgFxFanliZhuanqu.class, TitleAct.class);
        Ui.expect(a, "招牌双人火锅套餐");
        Ui.expect(a, "返利5.00元");
        // Two taps on the same tab flip the order. Each check waits until the first text's index
        // in Ui.all's joined text comes before the second's.
        Screens.tap(a, R.id.priceSort); // the price tab: rising, then falling
        assertTrue(Ui.inOrder(a, "毛肚", "招牌双人火锅套餐")); // 32.00 before 98.00
        Screens.tap(a, R.id.priceSort);
        assertTrue(Ui.inOrder(a, "保温杯", "毛肚")); // 59.00 before 32.00
    }

    @Test
    public void topicsListTheirActivitiesAndOneOpensWithItsGoods() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgFxZhuanti.class, TitleAct.class);
        Ui.expect(a, "冬日火锅节");
        // This is read once, without waiting, right after the first topic has shown.
        assertFalse(Ui.all(a).contains("会员甜品专享"));
        // Takes queued intents until none is left, so Screens.startNext below takes the one the
        // tap starts.
        while (Screens.next() != null) { }
        Ui.tapText(a, "冬日火锅节");
        Activity d = Screens.startNext(500);
        Ui.expect(d, "毛肚");
        assertFalse(Ui.all(d).contains("芒果班戟"));
    }

    @Test
    public void vipZoneListsVipActivitiesAndOneOpensWithItsGoods() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgFxVip.class, TitleAct.class);
        Ui.expect(a, "会员甜品专享");
        Ui.expect(a, "V2以上");
        while (Screens.next() != null) { }
        Screens.tap(Screens.view(a, com.app.taoxin.R.id.mMImageView));
        Activity d = Screens.startNext(500);
        Ui.expect(d, "芒果班戟");
        assertFalse(Ui.all(d).contains("毛肚"));
    }

    @Test
    public void promoteListsTheStoresOwnGoods() throws Exception {
        // The promote screen is opened after a fresh login, with "mid" naming store s1.
        Ui.newUser();
        Activity a = Screens.open(FrgShareGoods.class, TitleAct.class, "mid", "s1");
        Ui.expect(a, "毛肚");
        assertFalse(Ui.all(a).contains("芒果班戟"));

        AdapterView<?> l = Screens.find(a.getWindow().getDecorView(), AdapterView.class);
        // Ticks the checkbox of each row whose texts include "毛肚". The rows come from
        // Screens.rowView, not from the list's children.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View row = Screens.rowView(l, i);
            if (Screens.texts(row).contains("毛肚")) Screens.tap(Screens.view(row, R.id.checkBox));
        }
        while (Screens.next() != null) { }
        Screens.tap(a, R.id.btn_share);
        Intent[] share = {null};
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        assertTrue(Screens.until(() -> (share[0] = Screens.next()) != null));
        // The queued intent wraps the send intent under EXTRA_INTENT, as a chooser does, and the
        // link is in that intent's EXTRA_TEXT.
        String text = ((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("/m/share/goods?id=g2")); // the link to the chosen goods
    }
}
