/*
 * Checks the category screen against a started server. The default top category's subcategories
 * load first; picking the second top category swaps them; a cell in a subcategory's grid starts
 * the goods list for that category code, which lists only its own goods.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgFenlei;
import com.app.taoxin.frg.FrgGoodslist;
import com.mdx.framework.activity.TitleAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** T-J15: goods categories FrgFenlei (home menu type 31): pick a top category, then a category opens its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CategoryTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void categoryOpensItsGoods() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgFenlei.class, TitleAct.class);
        ListView top = (ListView) Screens.view(a, R.id.lv_fenlei);
        ListView sub = (ListView) Screens.view(a, R.id.lv_fenlei_two);
        // The subcategory list fills asynchronously, first with the default top category's items,
        // such as 火锅.
        assertTrue(Screens.until(() -> sub.getAdapter() != null && Ui.rowTexts(sub).contains("火锅")));
        assertEquals(3, top.getAdapter().getCount());
        assertTrue(Ui.rowTexts(top).contains("丽人"));

        // Position 1 selects the second top category, as a tap would.
        top.performItemClick(Screens.rowView(top, 1), 1, 1);
        assertTrue(Screens.until(() -> Ui.rowTexts(sub).contains("美甲")));
        assertFalse(Ui.rowTexts(sub).contains("火锅"));
        // The first row after any header views holds the subcategory's grid. Its adapter builds a
        // fresh cell for position 0, and that cell is what gets tapped.
        View nail = Screens.rowView(sub, sub.getHeaderViewsCount());
        Screens.tap(Screens.find(nail, android.widget.GridView.class).getAdapter().getView(0, null, null).findViewById(2131757167));

        Intent i = Screens.next();
        assertEquals(FrgGoodslist.class.getName(), i.getStringExtra("className"));
        assertEquals("c21", i.getStringExtra("cateCode"));
        Activity list = Screens.start(i);
        assertTrue(Screens.until(() -> !Ui.lists(list).isEmpty() && Ui.rowTexts(Ui.lists(list).get(0)).contains("日式美甲套餐")));
        List<String> goods = Ui.rowTexts(Ui.lists(list).get(0));
        // The failure message lists the goods that were shown, so a stray hot-pot set is easy to
        // spot.
        assertFalse(goods.toString(), goods.contains("招牌双人火锅套餐"));
    }
}
