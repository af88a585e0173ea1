package com.app.taoxin.stores;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgClGouwu;
import com.app.taoxin.frg.FrgFxTuijiandian;
import com.app.taoxin.frg.FrgGhph;
import com.app.taoxin.frg.FrgPuhuiStoreFenleiSort;
import com.app.taoxin.frg.FrgStoreFenleiList;
import com.app.taoxin.frg.FrgStoreFenleiSort;
import com.app.taoxin.frg.FrgStorelist;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J19 store lists by category, T-J20 union benefit stores, U-J2 store search: each opened as its opener opens it. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {

    @Test
    public void categoryListsShowTheCategorysStoresOnly() throws Exception {
        Screens.server();
        // ItemClickRouter type 2: the category code as "cate"
        Activity a = Screens.open(FrgStoreFenleiList.class, TitleAct.class, "cate", "sc1", "title", "美食");
        Ui.expect(a, "老街火锅");
        Ui.expect(a, "甜心甜品");
        assertFalse(Ui.all(a).contains("指尖美甲"));
        // CateStoresHolder: the category code as "mid", with the discount each store gives
        Activity b = Screens.open(FrgClGouwu.class, TitleAct.class, "mid", "sc2", "name", "美容");
        Ui.expect(b, "指尖美甲");
        assertFalse(Ui.all(b).contains("老街火锅"));
    }

    @Test
    public void categoryGridListNarrowsByThePopupsCategoryAndSorts() throws Exception {
        Screens.server();
        // CateGridHolder: the grid's category as the default, at its place after "全部"
        Activity a = Screens.open(FrgStoreFenleiSort.class, TitleAct.class, "title", "餐饮", "cate", "",
                "defaultCate", "sc1", "defaultCateTitle", "餐饮", "defaultCatePosition", 1);
        Ui.expect(a, "老街火锅");
        assertFalse(Ui.all(a).contains("指尖美甲"));
        Screens.tap(a, R.id.ll_fenlei);
        ListView cates = (ListView) Screens.view(Ui.dialogOrPopup(), R.id.mListView);
        assertTrue(Screens.until(() -> cates.getAdapter().getCount() == 3)); // 全部, 餐饮, 美容
        Ui.tapRow(cates, 2);
        Ui.expect(a, "指尖美甲");
        assertFalse(Ui.all(a).contains("老街火锅"));
        Screens.tap(a, R.id.ll_paixu);
        Ui.tapRow((ListView) Screens.view(Ui.dialogOrPopup(), R.id.mListView), 1); // 销量最高
        Ui.expect(a, "销量最高");
        Ui.expect(a, "指尖美甲");
    }

    @Test
    public void unionStoresOfAClassify() throws Exception {
        Screens.server();
        // ClassifyHolder2 opens the classify it was tapped on
        Activity a = Screens.open(FrgPuhuiStoreFenleiSort.class, TitleAct.class, "title", "丽人", "cate", "uc2",
                "defaultCate", "uc2", "defaultCateTitle", "丽人", "defaultCatePosition", 2);
        Ui.expect(a, "指尖美甲");
        assertFalse(Ui.all(a).contains("甜心甜品"));
        // ItemClickRouter: the union benefit page lists every union store
        Activity all = Screens.open(FrgGhph.class, NoTitleAct.class);
        Ui.expect(all, "甜心甜品");
        Screens.layout(all, 800); // and the rows have room in the window, under the title bar
        assertTrue(Screens.texts(all).toString(), Screens.texts(all).contains("老街火锅"));
    }

    @Test
    public void recommendedStoresSpanTheCategories() throws Exception {
        Screens.server();
        // NavItemHolder / ItemClickRouter open it with no extras; it asks for list kind 1, no category
        Activity a = Screens.open(FrgFxTuijiandian.class, TitleAct.class);
        Ui.expect(a, "老街火锅");
        Ui.expect(a, "指尖美甲");
    }

    @Test
    public void searchFindsStoresByKeyword() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgStorelist.class, TitleAct.class, "keyword", "美甲");
        Ui.expect(a, "指尖美甲");
        assertFalse(Ui.all(a).contains("老街火锅"));
    }
}
