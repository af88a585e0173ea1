package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgClGouwu;
import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgFxTuijiandian;
import com.app.taoxin.frg.FrgGhph;
import com.app.taoxin.frg.FrgHaibao;
import com.app.taoxin.frg.FrgPuhuiStoreFenleiSort;
import com.app.taoxin.frg.FrgStoreFenleiList;
import com.app.taoxin.frg.FrgStorelist;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;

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
        // the home's 美食 list (ItemClickRouter type 2), whose category grid (CateGridHolder) opens the sort screen
        Activity list = Screens.open(FrgStoreFenleiList.class, TitleAct.class, "cate", "sc1", "title", "美食");
        AdapterView<?>[] grid = {null};
        assertTrue(Screens.until(() -> {
            Ui.all(list);
            grid[0] = (AdapterView<?>) list.findViewById(R.id.grid_title);
            return grid[0] != null && grid[0].getAdapter() != null && grid[0].getAdapter().getCount() == 2 && grid[0].getOnItemClickListener() != null;
        }));
        while (Screens.next() != null) { }
        Ui.tapRow(grid[0], 0); // 火锅
        Activity a = Screens.start(Screens.next());
        Ui.expect(a, "老街火锅");
        assertFalse(Ui.all(a).contains("甜心甜品"));
        MPageListView stores = (MPageListView) Screens.view(a, R.id.mMPageListView);
        Object shown = stores.getListAdapter();
        sort(a, 3); // 评分最高: still the tab's 火锅 only
        assertTrue(Screens.until(() -> stores.getListAdapter() != shown));
        assertFalse(Ui.all(a).contains("甜心甜品"));
        Screens.tap(a, R.id.ll_fenlei);
        ListView cates = (ListView) Screens.view(Ui.dialogOrPopup(), R.id.mListView);
        assertTrue(Screens.until(() -> cates.getAdapter().getCount() == 3)); // 全部, 火锅, 甜品
        Ui.tapRow(cates, 2);
        Ui.expect(a, "甜心甜品");
        assertFalse(Ui.all(a).contains("老街火锅"));
        Screens.tap(a, R.id.ll_fenlei);
        Ui.tapRow((ListView) Screens.view(Ui.dialogOrPopup(), R.id.mListView), 0); // 全部
        Ui.expect(a, "指尖美甲");
        assertTrue(Screens.until(() -> Ui.rowTexts(a, "西湖花园公寓").containsAll(java.util.Arrays.asList("￥0 起送", "￥0.00 配送")))); // the house store's fees

        AppConfig.latitude = "30.2900"; // here, at 指尖美甲 (as the home's location sets it)
        AppConfig.longitude = "120.1600";
        sort(a, 2); // 距离最近
        assertTrue(Ui.inOrder(a, "指尖美甲", "老街火锅"));
        sort(a, 1); // 销量最高
        assertTrue(Ui.inOrder(a, "老街火锅", "指尖美甲"));
        sort(a, 3); // 评分最高
        assertTrue(Ui.inOrder(a, "甜心甜品", "老街火锅"));
        sort(a, 4); // 起送价最低
        assertTrue(Ui.inOrder(a, "指尖美甲", "甜心甜品"));

        filter(a, "免费WiFi");
        assertTrue(Screens.until(() -> Ui.all(a).contains("老街火锅") && !Ui.all(a).contains("指尖美甲")));
        filter(a, "0元起送"); // ￥0 起送 only
        assertTrue(Screens.until(() -> Ui.all(a).contains("指尖美甲") && !Ui.all(a).contains("老街火锅")));
        filter(a, "速达专送"); // the stores that deliver
        assertTrue(Screens.until(() -> Ui.all(a).contains("甜心甜品") && !Ui.all(a).contains("指尖美甲")));
        filter(a, "特价商品"); // the stores with goods on special price
        assertTrue(Screens.until(() -> Ui.all(a).contains("指尖美甲") && !Ui.all(a).contains("甜心甜品")));
    }

    @Test
    public void aStoreWithNoScoreStillShowsInTheCategoryList() throws Exception {
        Screens.server();
        java.util.Map<String, Object> store = Screens.row("stores", "id", "s2");
        Object score = store.remove("score"); // a store with no score yet
        try {
            Activity a = Screens.open(FrgStoreFenleiList.class, TitleAct.class, "cate", "sc1", "title", "美食");
            Ui.expect(a, "老街火锅");
            Ui.expect(a, "甜心甜品");
        } finally {
            store.put("score", score);
        }
    }

    @Test
    public void aPosterActInTheCategoryListOpensItsPoster() throws Exception {
        Screens.server();
        java.util.Map<String, Object> act = Ui.row("id", "tsa3", "storeId", "ts9", "img", "img-sa1", "type", 3, "redirectType", 3,
                "redirectContent", "g1", "poster", "img-poster-3", "name", "海报周"); // a sales act whose tap shows a poster
        Screens.table("salesActs").add(act);
        Activity list = Screens.open(FrgStoreFenleiList.class, TitleAct.class, "cate", "sc1", "title", "美食");
        AdapterView<?>[] acts = {null};
        assertTrue(Screens.until(() -> {
            Ui.all(list);
            acts[0] = (AdapterView<?>) list.findViewById(R.id.gridView);
            return acts[0] != null && acts[0].getAdapter() != null && acts[0].getAdapter().getCount() == Screens.table("salesActs").size();
        }));
        Screens.table("salesActs").remove(act); // the other lists show the seed's acts only
        while (Screens.next() != null) { }
        Screens.tap(Screens.view(Screens.rowView(acts[0], acts[0].getAdapter().getCount() - 1), R.id.miv_icon));
        Intent poster = Screens.next();
        assertEquals(FrgHaibao.class.getName(), poster.getStringExtra("className"));
        assertEquals("img-poster-3", poster.getStringExtra("poster"));
    }

    /** Picks only {@code option} in the sort screen's 筛选 popup (after its reset) and confirms. */
    private static void filter(Activity a, String option) throws Exception {
        Screens.tap(a, R.id.ll_saixuan);
        if (!org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()) {
            Screens.tap(a, R.id.ll_saixuan); // the tab last chosen takes a second tap to open again
        }
        View filter = Ui.dialogOrPopup();
        Screens.tap(Screens.view(filter, R.id.bt_reset));
        Ui.all(filter);
        for (GridView g : Screens.findAll(filter, GridView.class, new java.util.ArrayList<>())) {
            for (int i = 0; i < g.getAdapter().getCount(); i++) if (Screens.texts(Screens.rowView(g, i)).contains(option)) Ui.tapRow(g, i);
        }
        Screens.tap(Screens.view(filter, com.daltetia.psocial.R.id.btn_ok));
    }

    /** Picks row {@code i} of the sort screen's 排序 popup. */
    private static void sort(Activity a, int i) throws Exception {
        Screens.tap(a, R.id.ll_paixu);
        Ui.tapRow((ListView) Screens.view(Ui.dialogOrPopup(), R.id.mListView), i);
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
        while (Screens.next() != null) { }
        Ui.tapText(a, "西湖花园公寓"); // a house store opens the new-style page
        assertEquals(FrgFangchanDetail.class.getName(), Screens.next().getStringExtra("className"));
    }

    @Test
    public void searchFindsStoresByKeyword() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgStorelist.class, TitleAct.class, "keyword", "美甲");
        Ui.expect(a, "指尖美甲");
        assertFalse(Ui.all(a).contains("老街火锅"));
    }
}
