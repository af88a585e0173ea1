package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgComment;
import com.app.taoxin.frg.FrgNewStoreComment;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgUserComment;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-J21 / U-J4: goods comments (FrgComment, from CommentHolder) and a store's reviews with writing one (FrgUserComment → FrgNewStoreComment) and its 低分 tab; the store page's 差评 tab (FrgStoreComment). */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void goodsCommentsShow() throws Exception {
        Screens.server();
        Activity a = Screens.open(FrgComment.class, TitleAct.class, "mid", "g1");
        Ui.expect(a, "量很足");
    }

    @Test
    public void aWrittenStoreReviewShowsInTheStoresReviews() throws Exception {
        String me = Ui.newUser();
        String text = "锅底不错" + System.nanoTime();
        Activity list = Screens.open(FrgUserComment.class, TitleAct.class, "mid", "s1");
        Screens.tap(list, 2131757202); // 我要点评
        Activity write = Screens.startNext(500);
        assertEquals(FrgNewStoreComment.class.getName(), write.getIntent().getStringExtra("className"));
        Screens.find(write.getWindow().getDecorView(), EditText.class).setText(text);
        Screens.tap(((ViewGroup) Screens.view(write, 2131756852)).getChildAt(0)); // one star
        Screens.tap(write, 2131756782); // 提交
        assertTrue(Ui.holds("storeComments", "comment", text, r -> "s1".equals(r.get("storeId"))));
        assertTrue(Screens.until(() -> "评论成功！".equals(Screens.toast())));

        Activity again = Screens.open(FrgUserComment.class, TitleAct.class, "mid", "s1");
        Ui.expect(again, text);
        Screens.tap(again, 2131757196); // 低分: the one-star review, not the five-star one
        assertTrue(Screens.until(() -> Ui.all(again).contains(text) && !Ui.all(again).contains("味道很好，服务热情")));
        Ui.expect(again, "浏览0");
        Ui.tapText(again, "浏览0"); // the review's page counts the look
        Ui.expect(Screens.startNext(500), "浏览1");

        Activity store = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1"); // the store page's comments tab (FrgStoreComment)
        Ui.expect(store, "味道很好，服务热情");
        Screens.tap(store, R.id.rb_cha); // 差评: the one-star review only
        assertTrue(Screens.until(() -> Ui.all(store).contains(text) && !Ui.all(store).contains("味道很好，服务热情")));
    }
}
