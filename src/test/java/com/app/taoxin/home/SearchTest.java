/*
 * Drives one search session: the home's right button opens the search screen, and each search asks
 * for a list screen whose intent is started and read row by row. The search activity a stays open
 * throughout and is reused for every query, so the history and the goods-or-stores mode set by
 * earlier steps carry into later ones. Goods matches, price and sales order, store matches,
 * history clearing and the empty-keyword toast are checked in that order.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgGoodslist;
import com.app.taoxin.frg.FrgSearch;
import com.app.taoxin.frg.FrgStorelist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** T-J14: search goods or stores on FrgSearch (the home's search button) → FrgGoodslist / FrgStorelist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {

    /**
     * The intent must name screen in its className extra. The list screen is then started and
     * polled until its first list exists with at least one adapter row. After 500 ms more of
     * idling, the row texts are returned.
     */
    private static List<String> results(Intent i, Class<?> screen) throws Exception {
        assertEquals(screen.getName(), i.getStringExtra("className"));
        Activity list = Screens.start(i);
        assertTrue(Screens.until(() -> !Ui.lists(list).isEmpty() && Ui.lists(list).get(0).getAdapter().getCount() > 0));
        Screens.idle(500);
        return Ui.rowTexts(Ui.lists(list).get(0));
    }

    private static List<String> history(Activity a) {
        List<TextView> tags = new ArrayList<>();
        Screens.findAll(Screens.view(a, R.id.fl_lishi), TextView.class, tags);
        List<String> out = new ArrayList<>();
        for (TextView t : tags) out.add(t.getText().toString());
        return out;
    }

    /** Whether the screen's list shows {@code first} above {@code then}. */
    private static boolean above(Activity list, String first, String then) {
        List<String> rows = Ui.lists(list).isEmpty() ? new ArrayList<>() : Ui.rowTexts(Ui.lists(list).get(0));
        // The contains guard is needed because indexOf gives -1 for a missing text. For rows [A,
        // B], above(A, B) is 0 < 1, true, and above(A, C) is 0 < -1, false. Without the guard,
        // above(C, B) would be -1 < 1, true. With no list yet the rows are empty and the answer is
        // false, so Screens.until keeps polling.
        return rows.contains(first) && rows.indexOf(first) < rows.indexOf(then);
    }

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void keywordListsMatchingGoodsThenStores() throws Exception {
        Activity home = Ui.home();
        Screens.tap(home, R.id.btn_right);
        Intent i = Screens.next();
        assertEquals(FrgSearch.class.getName(), i.getStringExtra("className"));
        Activity a = Screens.start(i);
        assertTrue("hot words from the server", Ui.shows(a, "甜品"));

        Screens.type(a, R.id.et_search, "火锅");
        Screens.tap(a, R.id.clkiv_search);
        List<String> goods = results(Screens.next(), FrgGoodslist.class);
        assertTrue(goods.toString(), goods.contains("招牌双人火锅套餐"));
        assertFalse(goods.toString(), goods.contains("日式美甲套餐"));

        Screens.type(a, R.id.et_search, "套餐");
        Screens.tap(a, R.id.clkiv_search);
        Activity list = Screens.start(Screens.next());
        Screens.tap(list, R.id.clklin_jg); // price, rising: 日式美甲套餐 (88.00) first
        // Polled, since the reordered rows need not be in place right after the tap.
        assertTrue(Screens.until(() -> above(list, "日式美甲套餐", "招牌双人火锅套餐")));
        Screens.tap(list, R.id.clktv_xl); // 销量: 招牌双人火锅套餐 (已售 320) first
        assertTrue(Screens.until(() -> above(list, "招牌双人火锅套餐", "日式美甲套餐")));

        Screens.tap(a, R.id.tv_type);
        // Tapping tv_type shows a popup, reached here as Robolectric's latest popup window. Its
        // ll_store entry switches later searches to stores, which results then checks by expecting
        // FrgStorelist.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(pop.getContentView().findViewById(R.id.ll_store));
        Screens.type(a, R.id.et_search, "甜心");
        Screens.tap(a, R.id.clkiv_search);
        List<String> stores = results(Screens.next(), FrgStorelist.class);
        assertTrue(stores.toString(), stores.contains("甜心甜品"));
        assertFalse(stores.toString(), stores.contains("老街火锅"));

        assertTrue("the keyword is kept in the history", history(a).contains("甜心"));
        // The delete button must empty the tags while the search screen stays open. Afterwards an
        // empty keyword gives a toast instead of a list.
        Screens.tap(a, R.id.btn_delete);
        assertTrue(history(a).isEmpty());
        assertFalse("clearing the history keeps the screen open", a.isFinishing());
        Screens.type(a, R.id.et_search, "");
        Screens.tap(a, R.id.clkiv_search);
        assertEquals("请输入要搜索的关键字", Screens.toast());
    }
}
