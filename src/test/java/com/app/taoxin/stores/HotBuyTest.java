package com.app.taoxin.stores;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgLcDarenxiuDetail;
import com.app.taoxin.frg.FrgLcRegouErjiList;
import com.app.taoxin.frg.FrgLcRegouList;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** T-J24 hot-buy posts and U-J36 commenting on them: the list, a post's detail (opened with "id"), praise and a comment, all its comments. */
@RunWith(RobolectricTestRunner.class)
public class HotBuyTest {

    @Test
    public void postIsListedPraisedAndCommented() throws Exception {
        String me = Ui.newUser();
        Activity list = Screens.open(FrgLcRegouList.class, NoTitleAct.class);
        Ui.expect(list, "吃火锅也要美美的");
        Ui.expect(list, "#上新#火锅穿搭"); // the post's kind and title

        Activity a = Screens.open(FrgLcDarenxiuDetail.class, TitleAct.class, "id", "w1", "title", "上新详情");
        Ui.expect(a, "吃火锅也要美美的");
        Screens.tap(a, R.id.mTextView_zan);
        assertTrue(Screens.until(() -> {
            try {
                return ((List<?>) Ui.rows("weitao", "id", "w1").get(0).get("praise")).contains(me);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        assertTrue(Screens.until(() -> "1".equals(Screens.text(a, R.id.mTextView_zan)))); // the post's count, fetched again
        assertTrue(Screens.until(() -> praiseCounts(list).equals(java.util.Arrays.asList("1")))); // the list, told to reload, counts it too

        String text = "好看" + System.nanoTime();
        Screens.tap(a, R.id.clk_mTextView_xiepinglun);
        ((EditText) Ui.inDialog(R.id.mEditText_comment)).setText(text);
        Screens.tap(Ui.inDialog(R.id.mTextView_sure));
        assertTrue(Ui.holds("weitaoComments", "content", text, r -> true));

        while (Screens.next() != null) { }
        Screens.tap(a, R.id.mTextView_pinglun); // all comments (FrgLcQuanbuPingjia)
        Ui.expect(Screens.startNext(500), text);

        // T-J24 publishing: the list's 达人秀 entry, its add button, a title, a text and a photo
        while (Screens.next() != null) { }
        Screens.tap(list, R.id.mLinearLayout_three);
        Activity shows = Screens.startNext(500);
        Screens.tap(shows, R.id.btn_right);
        Activity form = Screens.startNext(500);
        String title = "晒火锅" + System.nanoTime() % 100000;
        Screens.type(form, R.id.mEditText_name, title);
        Screens.type(form, R.id.mEditText_remark, "毛肚七上八下");
        android.view.ViewGroup photos = form.findViewById(R.id.mHorizontalListView);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.mMImageView).performClick(); // the add button
        Screens.idle(300);
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", new java.util.ArrayList<>(java.util.Arrays.asList(photo.getPath()))));
        Screens.tap(form, R.id.btn_right);
        Ui.expect(shows, title);
        Ui.expect(list, "#达人秀#" + title);
        while (Screens.next() != null) { }
        Screens.tap(row(list, "#达人秀#" + title).findViewById(R.id.mMImageView)); // the poster's avatar opens the poster's page
        Ui.expect(Screens.startNext(500), String.valueOf(Ui.rows("users", "id", me).get(0).get("nickName")));
        Screens.tap(row(shows, "#达人秀#" + title)); // the post's detail (FrgLcDarenxiuDetail)
        Activity detail = Screens.startNext(500);
        Ui.expect(detail, title);
        Screens.tap(detail, R.id.mMImageView_1); // the poster's picture beside the title opens the poster's page with "id"
        Ui.expect(Screens.startNext(500), "我的主页");
    }

    @Test
    public void tapsBeforeThePostHasComeDoNothing() throws Exception {
        Ui.newUser();
        // I tap share and the picture at once, or the goods page's home button: a slow server answers nothing meanwhile
        synchronized (Screens.db()) {
            Activity a = Screens.open(FrgLcDarenxiuDetail.class, TitleAct.class, "id", "w1", "title", "上新详情");
            Activity goods = Screens.open(FrgLcRegouErjiList.class, TitleAct.class, "id", "w1", "title", "火锅穿搭"); // as the list opens a type-1 post
            while (Screens.next() != null) { }
            Screens.tap(a, R.id.mTextView_share);
            Screens.tap(a, R.id.mMImageView_1);
            Screens.tap(goods, R.id.btn_right);
        }
        assertNull(Screens.next());
    }

    /** The list's row that shows {@code text}. */
    private static android.view.View row(Activity a, String text) {
        for (android.widget.AdapterView<?> l : Screens.findAll(a.getWindow().getDecorView(), android.widget.AdapterView.class, new java.util.ArrayList<android.widget.AdapterView>())) {
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                android.view.View r = Screens.rowView(l, i);
                if (Screens.texts(r).contains(text)) return r;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The praise counts the list's rows show. */
    private static List<String> praiseCounts(Activity a) {
        List<String> out = new java.util.ArrayList<>();
        for (android.widget.AdapterView<?> l : Screens.findAll(a.getWindow().getDecorView(), android.widget.AdapterView.class, new java.util.ArrayList<android.widget.AdapterView>())) {
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                android.view.View n = Screens.rowView(l, i).findViewById(R.id.mTextView_praiseCount);
                if (n != null) out.add(((android.widget.TextView) n).getText().toString());
            }
        }
        return out;
    }
}
