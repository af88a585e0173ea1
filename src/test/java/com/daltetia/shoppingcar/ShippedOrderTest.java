/*
 * Tests an order after payment: its delivery page, confirming receipt and posting a review with
 * photos. shipped orders and pays with the balance as the first seed user, has the store ship the
 * order and opens the to-receive page. reviewOfReceivedMaodu builds on it to reach the review
 * screen of g2, and postedReview finds the finished review among the goods' comments. The photo
 * tests read the review's comment object by reflection to wait for uploads, since the screen gives
 * no sign that they are done.
 */
package com.daltetia.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgComment;
import com.daltetia.shoppingcar.act.GoodsCommentAct;
import com.daltetia.shoppingcar.act.OrderListAct;
import com.daltetia.shoppingcar.frg.FrgExpressInfo;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** S8 the delivery of a paid order, S7 reviewing it (text and a photo) once received: both start from my orders' 待收货 page. */
@RunWith(RobolectricTestRunner.class)
public class ShippedOrderTest {

    /** A paid order of goodsId that the store has shipped; returns my orders on the 待收货 page. */
    private static Activity shipped(String goodsId) throws Exception {
        Screens.login("13800000001");
        Activity pay = Cart.submit(Cart.confirmOrder(goodsId, 1, "-"));
        // The pay screen's ids extra is the order id the store ships.
        String id = pay.getIntent().getStringExtra("ids");
        Cart.payWithBalance(pay);
        // Screens left over from paying are drained, so later Screens.next calls see only what the
        // list starts.
        while (Screens.next() != null) { }
        // Shipping is what moves the order onto the type 3 page opened next.
        Cart.ship(id);
        return Screens.start(new Intent(pay, OrderListAct.class).putExtra("type", 3));
    }

    /** The review screen of 毛肚 (g2), shipped to user 1 and received. */
    private static Activity reviewOfReceivedMaodu() throws Exception {
        Activity orders = shipped("g2");
        Cart.tap(Cart.orderRow(orders, "毛肚").findViewById(R.id.itemorderlist_btnshouhuo)); // 确认收货
        // Receipt moves the order to the type 4 page, where the review button is.
        Activity done = Screens.start(new Intent(orders, OrderListAct.class).putExtra("type", 4));
        // Cart.page may throw while the list loads, so an exception counts as not there yet.
        assertTrue(Screens.until(() -> { try { return Cart.page(done).contains("毛肚"); } catch (Exception e) { return false; } }));
        Cart.tap(Cart.orderRow(done, "毛肚").findViewById(R.id.itemorderlist_qupingjia)); // 评价
        // The review screen is the one the review button starts.
        return Screens.start(Screens.next());
    }

    /** The row of the review holding {@code text} among 毛肚's comments. */
    private static View postedReview(String text) throws Exception {
        // The comments page of g2 is opened fresh, so it loads what the server now holds.
        Activity comments = Screens.open(FrgComment.class, TitleAct.class, "mid", "g2");
        assertTrue(Cart.shows(comments, text));
        android.widget.ListView l = Screens.find(Cart.screen(comments), android.widget.ListView.class);
        View mine = null;
        // Only the children laid out now are scanned; the last one with the text wins, and null
        // comes back when none has it.
        for (int i = 0; i < l.getChildCount(); i++) if (Screens.texts(l.getChildAt(i)).contains(text)) mine = l.getChildAt(i);
        return mine;
    }

    @Test
    public void theDeliveryOfAShippedOrderShowsItsStatesAndAddress() throws Exception {
        Activity orders = shipped("g4");
        Cart.tap(Cart.orderRow(orders, "芒果班戟").findViewById(R.id.itemorderlist_chakanwuliu)); // 查看物流
        Intent ask = Screens.next();
        assertEquals(FrgExpressInfo.class.getName(), ask.getStringExtra("className"));
        Activity express = Screens.start(ask);
        assertTrue(Cart.shows(express, "商家已发货"));
        assertTrue(Cart.shows(express, "订单已支付"));
        assertTrue(Cart.shows(express, "[收货地址]文三路100号"));
        assertTrue(Cart.shows(express, "联系电话:0571-80000002")); // 甜心甜品 delivers
        assertTrue(Screens.texts(Cart.screen(express)).toString().contains("顺丰速运:SF"));
    }

    @Test
    public void aReceivedOrderIsReviewedAndTheReviewShowsWithTheGoods() throws Exception {
        Activity review = reviewOfReceivedMaodu();
        assertTrue(review instanceof GoodsCommentAct);
        // nanoTime makes the text unique, so reviews posted by other tests never match.
        String text = "毛肚很新鲜" + System.nanoTime();
        ((EditText) Screens.view(Cart.screen(review), R.id.goodscomment_edtcomment)).setText(text);
        android.view.ViewGroup photos = (android.view.ViewGroup) Screens.view(Cart.screen(review), R.id.mLinearLayout_content);
        Cart.tap(photos.getChildAt(0)); // 添加照片
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        // The first entry of the comment list inside mMCartCommentList is the one the screen
        // posts; its imgs field holds the uploaded photos.
        Object comment = ((java.util.List<?>) Screens.field(Screens.field(review, "mMCartCommentList"), "comment")).get(0);
        // imgs turns non-null and non-empty once the upload has answered.
        assertTrue(Screens.until(() -> { try { return Screens.field(comment, "imgs") != null && !"".equals(Screens.field(comment, "imgs")); } catch (Exception e) { return false; } }));
        ShadowToast.reset();
        Cart.tap(review, R.id.mButton_sub);
        assertTrue(Screens.until(review::isFinishing));
        assertEquals("评论成功", Screens.toast());

        View mine = postedReview(text);
        // The posted review shows its photo area.
        assertEquals(View.VISIBLE, mine.findViewById(com.app.taoxin.R.id.image_container).getVisibility()); // with its photo
    }

    @Test
    public void aReviewPhotoTakenAgainReplacesTheFirstInThePostedReview() throws Exception {
        Activity review = reviewOfReceivedMaodu();
        String text = "换了一张照片" + System.nanoTime();
        ((EditText) Screens.view(Cart.screen(review), R.id.goodscomment_edtcomment)).setText(text);
        android.view.ViewGroup photos = (android.view.ViewGroup) Screens.view(Cart.screen(review), R.id.mLinearLayout_content);
        // The comment object is taken before any photo, so the same entry is watched throughout.
        Object comment = ((java.util.List<?>) Screens.field(Screens.field(review, "mMCartCommentList"), "comment")).get(0);
        Cart.tap(photos.getChildAt(0)); // 添加照片
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        assertTrue(Screens.until(() -> { try { return Screens.field(comment, "imgs") != null && !"".equals(Screens.field(comment, "imgs")); } catch (Exception e) { return false; } }));
        // The first upload's value is kept to see the retake replace it.
        Object first = Screens.field(comment, "imgs");
        Cart.tap(photos.getChildAt(0)); // the photo: take it again
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        // A different imgs value means the second photo replaced the first.
        assertTrue(Screens.until(() -> { try { return !first.equals(Screens.field(comment, "imgs")); } catch (Exception e) { return false; } }));
        Cart.tap(review, R.id.mButton_sub);
        assertTrue(Screens.until(review::isFinishing));

        View mine = postedReview(text);
        // Only the first image slot shows: one photo remains.
        assertEquals(View.VISIBLE, mine.findViewById(com.app.taoxin.R.id.image1).getVisibility());
        assertEquals(View.GONE, mine.findViewById(com.app.taoxin.R.id.image2).getVisibility()); // one photo, the new one
    }

    @Test
    public void theFirstOfTwoPhotosTakenWhileTheServerIsSlowIsDeletedFromThePostedReview() throws Exception {
        Activity review = reviewOfReceivedMaodu();
        String text = "删掉第一张" + System.nanoTime();
        ((EditText) Screens.view(Cart.screen(review), R.id.goodscomment_edtcomment)).setText(text);
        android.view.ViewGroup photos = (android.view.ViewGroup) Screens.view(Cart.screen(review), R.id.mLinearLayout_content);
        Object comment = ((java.util.List<?>) Screens.field(Screens.field(review, "mMCartCommentList"), "comment")).get(0);
        synchronized (Screens.db()) { // a slow server: the first photo is still uploading when I take the second
            Cart.tap(photos.getChildAt(0)); // 添加照片
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
            assertTrue(photos.getChildAt(1).performClick()); // 添加照片, before the upload's 加载中 shows
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        }
        // A comma in imgs means both uploads are recorded.
        assertTrue(Screens.until(() -> { try { return String.valueOf(Screens.field(comment, "imgs")).contains(","); } catch (Exception e) { return false; } }));
        Cart.tap(photos.getChildAt(0).findViewById(1)); // the first photo's delete icon
        Cart.tap(review, R.id.mButton_sub);
        assertTrue(Screens.until(review::isFinishing));

        View mine = postedReview(text);
        // After the first of two is deleted, a single photo shows.
        assertEquals(View.VISIBLE, mine.findViewById(com.app.taoxin.R.id.image1).getVisibility());
        assertEquals(View.GONE, mine.findViewById(com.app.taoxin.R.id.image2).getVisibility()); // just the second photo
    }
}
