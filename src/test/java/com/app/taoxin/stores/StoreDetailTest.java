/*
 * Robolectric tests on FrgStoreDetail and its neighbours (the profile page and my favourites),
 * driven through taps and checked against the stub tables' cart, userCoupons and collects rows.
 * Feed rows are reached through specOf, which builds adapter rows directly, or plusOf, which
 * searches views already in the window; both poll until the row exists. Tests that change a shared
 * store row (hours, score) undo the change in a finally block so later tests see the seed.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgStoreDiscovery;
import com.app.taoxin.frg.FrgStoreJianjie;
import com.app.taoxin.frg.FrgWodeshouchang;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T-J17 store detail (FrgStoreDetail, opened by StoreHolder with "mid"), U-J1 store profile, U-J24 my favourites, T-J17/U-J9 applying as the store's promoter. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    /**
     * Opens s1 and requires its name, goods, review and coupon grid, then claims the single coupon
     * and waits for a userCoupons row with couponId cp1.
     */
    @Test
    public void storeOpensWithItsGoodsAndCouponsAndACouponCanBeClaimed() throws Exception {
        String me = Ui.newUser();
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1");
        Ui.expect(a, "老街火锅");
        Ui.expect(a, "招牌双人火锅套餐");
        Ui.expect(a, "味道很好，服务热情"); // the comments tab: the store's review, counted
        Ui.expect(a, "全部(1)");
        AdapterView<?> coupons = (AdapterView<?>) Screens.view(a, R.id.gv_youhuiquan);
        // The coupon grid fills after a reply, so the check waits for exactly one coupon.
        assertTrue(Screens.until(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 1));

        // Builds row 0 through the adapter, with no convertView, and taps its image, which needs
        // no layout pass.
        Screens.tap(Screens.view(coupons.getAdapter().getView(0, null, coupons), R.id.image));
        assertTrue(Screens.until(() -> {
            try {
                // Checked exceptions from the table read are wrapped because the lambda cannot
                // throw them.
                return Ui.rows("userCoupons", "userId", me).stream().anyMatch(r -> "cp1".equals(r.get("couponId")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void applyingAsPromoterTellsTheTradesStillNeeded() throws Exception {
        Ui.newUser();
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1");
        Ui.expect(a, "老街火锅");
        Screens.tap(a, R.id.btn_shenqin);
        assertTrue(Screens.until(() -> "3次交易即可成为推广员".equals(Screens.toast())));
    }

    /**
     * Taps "+" twice on the ts1 feed row for 桃心肥牛; the cart must end with one row for tg1 with num
     * 2, not two rows.
     */
    @Test
    public void goodsFromTheStoresFeedGoInTheCart() throws Exception {
        String me = Ui.newUser();
        Ui.openStore();
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "ts1");
        Ui.expect(a, "桃心肥牛");
        android.view.View plus = plusOf(a, "桃心肥牛");
        Screens.tap(plus);
        assertTrue(Ui.holds("cart", "userId", me, r -> "tg1".equals(r.get("goodsId")) && ((Number) r.get("num")).intValue() == 1));
        // The count sits next to the "+" under the same parent.
        android.widget.TextView count = (android.widget.TextView) ((android.view.View) plus.getParent()).findViewById(R.id.tv_count);
        assertTrue(Screens.until(() -> "1".contentEquals(count.getText()) && count.isShown())); // the row counts it
        Screens.tap(plusOf(a, "桃心肥牛"));
        assertTrue(Ui.holds("cart", "userId", me, r -> "tg1".equals(r.get("goodsId")) && ((Number) r.get("num")).intValue() == 2));
        // A single cart row shows that the second tap raised num instead of adding a row.
        assertEquals(1, Ui.rows("cart", "userId", me).size());
    }

    @Test
    public void specSheetOfGoodsInTheCartShowsItsSpecsAndCount() throws Exception {
        String me = Ui.newUser();
        Ui.openStore();
        // Seeds the cart before the page opens, so the sheet for spec tsn11 starts at count 1.
        Screens.table("cart").add(Ui.row("userId", me, "goodsId", "tg2", "sn", "tsn11", "num", 1)); // one 大份 in the cart
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "ts1");
        Screens.tap(specOf(a, "桃心套餐"));
        assertTrue(Screens.until(() -> {
            try {
                return Ui.all(Ui.inDialog(R.id.mlv_guige)).contains("大份");
            } catch (AssertionError e) {
                return false; // the sheet opens when the goods' detail has come
            }
        }));
        assertEquals("1", ((android.widget.TextView) Ui.inDialog(R.id.tv_count)).getText().toString());
    }

    /** The spec button of the feed row showing {@code title} (GoodsHolder6), made by the feed's adapter as scrolling to it would. */
    private static android.view.View specOf(Activity a, String title) throws Exception {
        // Polls over every AdapterView in the window and builds rows through Screens.rowView until
        // one has tv_name equal to title, then takes that row's tv_tianjia; the loop condition
        // stops at the first match or when the adapter is missing.
        android.view.View[] spec = new android.view.View[1];
        Screens.until(() -> {
            for (AdapterView<?> l : Screens.findAll(a.getWindow().getDecorView(), AdapterView.class, new java.util.ArrayList<AdapterView>())) {
                for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount() && spec[0] == null; i++) {
                    android.view.View row = Screens.rowView(l, i);
                    android.view.View name = row.findViewById(R.id.tv_name);
                    // The instanceof check also handles rows with no tv_name, where findViewById
                    // returns null.
                    if (name instanceof android.widget.TextView && title.contentEquals(((android.widget.TextView) name).getText())) spec[0] = row.findViewById(R.id.tv_tianjia);
                }
            }
            return spec[0] != null;
        });
        // until's result is not checked, so a missing row is reported here with every text in the
        // window.
        if (spec[0] == null) throw new AssertionError("no feed row " + title + ": " + Ui.all(a));
        return spec[0];
    }

    /** The "+" of the feed row showing {@code title} (GoodsHolder6), once the feed shows it. */
    private static android.view.View plusOf(Activity a, String title) throws Exception {
        // Unlike specOf, searches views already in the window: it finds a TextView with id tv_name
        // and the title, then climbs its ancestors until one contains tv_jia.
        android.view.View[] plus = new android.view.View[1];
        Screens.until(() -> {
            Ui.all(a);
            for (android.widget.TextView t : Screens.findAll(a.getWindow().getDecorView(), android.widget.TextView.class, new java.util.ArrayList<>())) {
                if (t.getId() != R.id.tv_name || !title.contentEquals(t.getText())) continue;
                // findViewById also matches the view itself and its descendants, and the climb
                // stops at the first hit or when the parent is no longer a View.
                for (android.view.View row = t; plus[0] == null && row.getParent() instanceof android.view.View; row = (android.view.View) row.getParent()) {
                    plus[0] = row.findViewById(R.id.tv_jia);
                }
            }
            return plus[0] != null;
        });
        if (plus[0] == null) throw new AssertionError("no feed row " + title + ": " + Ui.all(a));
        return plus[0];
    }

    /**
     * Collects s2 with the header's second right button, sees it under the stores tab of my
     * favourites, then taps again and waits until the user's collects rows are empty.
     */
    @Test
    public void collectedStoreShowsInMyFavouritesAndASecondTapRemovesIt() throws Exception {
        String me = Ui.newUser();
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s2");
        Ui.expect(a, "甜心甜品");
        Ui.expect(a, "停车位"); // its own services only
        assertFalse(Ui.all(a).contains("免费WiFi"));
        ShadowToast.reset();
        Screens.tap(Screens.find(a.getWindow().getDecorView(), Headlayout.class).btnRight2);
        // Any toast counts here, since the reply shows an icon toast rather than a known text.
        assertTrue(Screens.until(() -> ShadowToast.shownToastCount() > 0)); // the reply's icon toast

        Activity fav = Screens.open(FrgWodeshouchang.class, TitleAct.class);
        Screens.tap(fav, R.id.rbtn_store);
        Ui.expect(fav, "甜心甜品");

        // Taps on the still-open detail activity a, not on the favourites screen.
        Screens.tap(Screens.find(a.getWindow().getDecorView(), Headlayout.class).btnRight2);
        assertTrue(Screens.until(() -> {
            try {
                return Ui.rows("collects", "userId", me).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void storeProfileShowsAddressAndCollectsTheStore() throws Exception {
        String me = Ui.newUser();
        Activity a = Screens.open(FrgStoreJianjie.class, TitleAct.class, "mid", "s3");
        Ui.expect(a, "杭州市拱墅区湖墅南路5号");
        Screens.tap(a, R.id.btn_collect);
        assertTrue(Screens.until(() -> {
            try {
                return Ui.rows("collects", "userId", me).stream().anyMatch(r -> "s3".equals(r.get("targetId")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    /**
     * Seeds tg5 with total 0 and max 0 plus one cart row for it, then requires one "-" tap to
     * leave the user's cart empty.
     */
    @Test
    public void minusTakesSoldOutGoodsOutOfTheCart() throws Exception {
        String me = Ui.newUser();
        Ui.openStore();
        Screens.table("goods").add(Ui.row("id", "tg5", "storeId", "ts1", "cateCode", "c11", "title", "桃心毛肚", "img", "img-g2", "price", "18.00",
                "oldPrice", "22.00", "total", 0, "max", 0, "sellCnt", 5, "allCnt", 50, "type", 1, "info", "鲜毛肚"));
        Screens.table("cart").add(Ui.row("id", "ct5", "userId", me, "goodsId", "tg5", "sn", "", "num", 1)); // one in the cart, sold out since
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "ts1");
        android.view.View[] row = new android.view.View[1];
        // Waits until the row shows count 1, which means the cart has loaded; the row's tv_count
        // and tv_jian are read from the spec button's root view.
        assertTrue(Screens.until(() -> { // the feed row, made once the cart has come
            try {
                row[0] = specOf(a, "桃心毛肚").getRootView();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return "1".contentEquals(((android.widget.TextView) row[0].findViewById(R.id.tv_count)).getText());
        }));
        Screens.tap(row[0].findViewById(R.id.tv_jian));
        assertTrue(Screens.until(() -> {
            try {
                return Ui.rows("cart", "userId", me).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    /**
     * Sets s1's hours to a span that crosses midnight and contains the present, then requires no
     * rest notice and a visible bottom bar.
     */
    @Test
    public void storeOpenAcrossMidnightTakesOrdersNow() throws Exception {
        Ui.newUser();
        java.time.LocalTime now = java.time.LocalTime.now();
        java.time.format.DateTimeFormatter hm = java.time.format.DateTimeFormatter.ofPattern("HH:mm");
        // hours that run past midnight and hold the present time: 20:00 till two hours from now, or two hours ago till 06:00
        String begin = now.getHour() < 12 ? "20:00" : now.minusHours(2).format(hm), end = now.getHour() < 12 ? now.plusHours(2).format(hm) : "06:00";
        java.util.Map<String, Object> store = Screens.row("stores", "id", "s1");
        Object hours = store.get("time");
        // Map.of is immutable, so its entries are copied into a HashMap.
        store.put("time", java.util.Arrays.asList(new java.util.HashMap<>(java.util.Map.of("beginTime", begin, "endTime", end))));
        try {
            Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1");
            Ui.expect(a, "老街火锅");
            assertFalse(Screens.text(a, R.id.tv_no_run_tip).contains("商家休息中"));
            assertEquals(android.view.View.VISIBLE, Screens.view(a, R.id.ll_store_bottom).getVisibility());
        } finally {
            // Puts the original hours back so later tests see the seeded s1 row.
            store.put("time", hours);
        }
    }

    @Test
    public void discoveryRowShownAgainForAStoreWithNoScoreDropsTheOldScore() throws Exception {
        Screens.server();
        java.util.Map<String, Object> store = Screens.row("stores", "id", "s3");
        // remove returns the old score, which finally restores.
        Object score = store.remove("score"); // a store with no score yet
        try {
            Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1");
            Ui.expect(a, "老街火锅");
            ((android.support.v4.view.ViewPager) Screens.view(a, R.id.id_stickynavlayout_viewpager)).setCurrentItem(2); // the 发现 tab
            AdapterView<?>[] l = {null};
            // Finds the FrgStoreDiscovery child fragment's list and waits for more than four rows,
            // so both stores are present.
            assertTrue(Screens.until(() -> {
                for (Object f : ((FrgStoreDetail) ((TitleAct) a).getFragment()).getChildFragmentManager().getFragments())
                    if (f instanceof FrgStoreDiscovery) l[0] = ((FrgStoreDiscovery) f).id_stickynavlayout_innerscrollview;
                return l[0] != null && l[0].getAdapter() != null && l[0].getAdapter().getCount() > 4;
            }));
            // -1 marks a store not found.
            int scored = -1, none = -1;
            for (int i = 0; i < l[0].getAdapter().getCount(); i++) {
                java.util.List<String> t = Screens.texts(Screens.rowView(l[0], i));
                if (t.contains("甜心甜品")) scored = i;
                if (t.contains("指尖美甲")) none = i;
            }
            // Builds the scored store's row, then passes it as the convertView when the unscored
            // store's row is built, so a 4.8 left in the reused row fails the check.
            android.view.View row = Screens.rowView(l[0], scored);
            assertTrue(Screens.texts(row).contains("4.8"));
            // the list scrolls that row out and shows it again for the store with no score
            assertFalse(Screens.texts(l[0].getAdapter().getView(none, row, l[0])).contains("4.8"));
        } finally {
            store.put("score", score);
        }
    }

    /** DiaWmGuiGe: the spec sheet of goods with four spec groups opens and offers the last group's options too. */
    @Test
    public void specSheetOfGoodsWithFourSpecGroupsShowsThemAll() throws Exception {
        Ui.newUser();
        Ui.openStore();
        // Each group lists its title and then its two options.
        String[][] groups = {{"份量", "大份", "小份"}, {"口味", "微辣", "特辣"}, {"主食", "米饭", "面条"}, {"饮料", "可乐", "雪碧"}};
        java.util.List<Object> sn = new java.util.ArrayList<>();
        for (int i = 0; i < groups.length; i++) {
            java.util.List<Object> sons = new java.util.ArrayList<>();
            // Option ids join the group index and option number; group 3 gives t4sn31 and t4sn32
            // under t4sn3.
            sons.add(Ui.row("id", "t4sn" + i + "1", "title", groups[i][1]));
            sons.add(Ui.row("id", "t4sn" + i + "2", "title", groups[i][2]));
            sn.add(Ui.row("id", "t4sn" + i, "title", groups[i][0], "sons", sons));
        }
        // Adds tg4 only when absent, so no duplicate goods row is created.
        if (Ui.rows("goods", "id", "tg4").isEmpty()) {
            Screens.table("goods").add(Ui.row("id", "tg4", "storeId", "ts1", "cateCode", "c11", "title", "桃心全家桶", "img", "img-g1", "price", "80.00",
                    "oldPrice", "90.00", "total", 100, "max", 0, "sellCnt", 5, "allCnt", 50, "rebate", "1.00", "type", 1, "info", "四人套餐", "sn", sn));
        }
        Activity a = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "ts1");
        Screens.tap(specOf(a, "桃心全家桶"));
        assertTrue(Screens.until(() -> {
            try {
                // 雪碧 is the second option of the fourth group, so finding it shows the last group
                // is rendered.
                return Ui.all(Ui.inDialog(R.id.mlv_guige)).contains("雪碧");
            } catch (AssertionError e) {
                return false; // the sheet opens when the goods' detail has come
            }
        }));
    }
}
