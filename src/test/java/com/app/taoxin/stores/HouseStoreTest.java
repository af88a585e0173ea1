/*
 * Covers a house store's detail page: its share intent, booking a visit with a phone check, and
 * its photo album screens, all against the test server and its tables. Two tests add rows to the
 * albums or returnCoupons table to shape what the screens load, and the coupon row is removed in a
 * finally block so later tests do not see it. The rowsMadeAnew helper asks the block list's
 * adapter for each row again, outside the list, so a test can check that a row built afresh, as
 * after scrolling, still shows its text.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgAllPhoto;
import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgYuyueKanfang;
import com.app.taoxin.frg.FrgZutu;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T-J18 sharing the house page, U-J6 book a visit (FrgYuyueKanfang from FrgFangchanDetail), U-J5 the store album (FrgZutu) and T-J59 all its photos (FrgAllPhoto). */
@RunWith(RobolectricTestRunner.class)
public class HouseStoreTest {

    @Test
    public void bookingAVisitIsKeptAndAWrongPhoneRefused() throws Exception {
        String me = Ui.newUser();
        Activity store = Screens.open(FrgFangchanDetail.class, TitleAct.class, "mid", "s4");
        Headlayout head = Screens.find(store.getWindow().getDecorView(), Headlayout.class);
        assertTrue(Screens.until(() -> "西湖花园公寓".equals(head.tvTitle.getText().toString()))); // the store's own reply, not the module card
        while (Screens.next() != null) { }
        Screens.tap(head.btnRight); // T-J18 share: the store's link
        Intent share = Screens.next();
        // The share tap starts a chooser; the intent it wraps carries the text, which must end in
        // the store link for s4.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("/m/share/store?id=s4"));
        Screens.tap(store, R.id.tv_yykf);
        Activity a = Screens.startNext(500);
        assertEquals(FrgYuyueKanfang.class.getName(), a.getIntent().getStringExtra("className"));
        assertTrue(Screens.until(() -> "西湖花园公寓".equals(Screens.text(a, com.daltetia.psocial.R.id.tv_name))));
        // Clears earlier toasts, so the check below sees the toast this tap raises.
        ShadowToast.reset();
        // Seven digits are refused: the refusal toast shows and no appointment is stored.
        Screens.type(a, R.id.et_phone_num, "1391234");
        Screens.tap(a, R.id.btn_ljyy);
        assertTrue(Screens.until(() -> "请输入正确的手机号!".equals(Screens.toast())));
        assertTrue(Ui.rows("appointments", "userId", me).isEmpty());

        // Eleven digits pass, and the appointment row carries the phone and store s4.
        Screens.type(a, R.id.et_phone_num, "13912345678");
        Screens.tap(a, R.id.btn_ljyy);
        assertTrue(Ui.holds("appointments", "userId", me, r -> "13912345678".equals(r.get("phone")) && "s4".equals(r.get("storeId"))));
    }

    @Test
    public void albumShowsItsPhotoTypes() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgZutu.class, TitleAct.class, "mid", "s4");
        Ui.expect(a, "客厅");
        Activity b = Screens.open(FrgAllPhoto.class, TitleAct.class, "mid", "s4");
        Ui.expect(b, "客厅");
    }

    @Test
    public void eachAlbumOfAllPhotosShowsItsOwnPhotosWhileScrolling() throws Exception {
        Screens.server();
        // A fresh store id each run keeps these albums apart from the seeded s4 rows and from
        // other runs.
        String mid = "s4-" + System.nanoTime();
        // Ten albums: 客厅 with two images and 卧室1 to 卧室9 with one each, so each row's photo count
        // shows whose data it was bound with.
        Screens.table("albums").add(Ui.row("id", mid + "-0", "storeId", mid, "type", "客厅", "imgs", java.util.Arrays.asList("img-al1", "img-al2")));
        for (int i = 1; i < 10; i++) Screens.table("albums").add(Ui.row("id", mid + "-" + i, "storeId", mid, "type", "卧室" + i, "imgs", java.util.Arrays.asList("img-al1")));
        Activity b = Screens.open(FrgAllPhoto.class, TitleAct.class, "mid", mid);
        Ui.expect(b, "卧室9");
        android.widget.ListView l = Screens.find(b.getWindow().getDecorView(), android.widget.ListView.class);
        // A window height of 300 lets only a few rows show at once, so scrolling makes the list
        // bind rows again.
        Screens.layout(b, 300);
        // Scrolls by 60 up to 30 times until the last row shows; each visible row with a photo
        // list must hold 2 items if its text has 客厅 and 1 otherwise, so a row bound with another
        // album's photos fails here.
        for (int i = 0; i < 30 && l.getLastVisiblePosition() < l.getCount() - 1; i++) { // rows are bound again as the list scrolls
            l.scrollListBy(60);
            Screens.layout(b, 300);
            for (int k = 0; k < l.getChildCount(); k++) {
                java.util.List<String> type = Screens.texts(l.getChildAt(k));
                android.support.v7.widget.RecyclerView photos = Screens.find(l.getChildAt(k), android.support.v7.widget.RecyclerView.class);
                if (photos != null && !type.isEmpty()) assertEquals(type.toString(), type.contains("客厅") ? 2 : 1, photos.getAdapter().getItemCount());
            }
        }
        // The scrolling must have reached the last album, 卧室9.
        assertTrue(Screens.texts(l).contains("卧室9"));
    }

    @Test
    public void storeCardShowsAgainInARowTheListMakesAnew() throws Exception {
        Screens.server();
        Activity store = Screens.open(FrgFangchanDetail.class, TitleAct.class, "mid", "s4");
        Ui.expect(store, "精装公寓"); // the store card (102) shown once
        assertTrue(rowsMadeAnew(store).toString(), rowsMadeAnew(store).contains("精装公寓")); // and again, as after scrolling
    }

    @Test
    public void returnCouponsShowAgainInARowTheListMakesAnew() throws Exception {
        Screens.server();
        // The coupon id takes nanoTime so it cannot clash with rows from other runs; finally
        // removes it even when the check fails.
        java.util.Map<String, Object> coupon = Ui.row("id", "rc-h" + System.nanoTime(), "storeId", "s4", "price", "30.00", "listInfo", "看房晒单返现30元");
        Screens.table("returnCoupons").add(coupon);
        try {
            Activity store = Screens.open(FrgFangchanDetail.class, TitleAct.class, "mid", "s4");
            Ui.expect(store, "看房晒单返现30元"); // the return-coupon block (103) shown once
            assertTrue(rowsMadeAnew(store).toString(), rowsMadeAnew(store).contains("看房晒单返现30元")); // and again, as after scrolling
        } finally {
            Screens.table("returnCoupons").remove(coupon);
        }
    }

    /** The texts of each row of the store's block list, each made anew by the list's adapter (as scrolling back to it would) and laid out on the screen. */
    private static java.util.List<String> rowsMadeAnew(Activity store) {
        android.widget.AdapterView<?> l = Screens.find(store.getWindow().getDecorView(), com.mdx.framework.widget.MPageListView.class);
        // A separate host added to the decor view gives each row a parent to be measured in; it is
        // removed again before returning.
        android.widget.FrameLayout host = new android.widget.FrameLayout(store);
        ((android.view.ViewGroup) store.getWindow().getDecorView()).addView(host);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            android.view.View row = Screens.rowView(l, i);
            if (row.getParent() != null) continue; // the list's own header and footer
            host.addView(row);
            // Exactly 480 wide and at most 2000 tall, so the row measures to its own height before
            // its texts are read.
            row.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST));
            row.layout(0, 0, 480, row.getMeasuredHeight());
            out.addAll(Screens.texts(row));
            // The row is taken off before the next one, so the host holds one row at a time.
            host.removeView(row);
        }
        ((android.view.ViewGroup) store.getWindow().getDecorView()).removeView(host);
        return out;
    }
}
