/*
 * Drives the recommended-goods screen as a new user. The first category's goods must show and lie
 * inside the window, under the title bar. Choosing the second entry in the horizontal category
 * list brings in its goods. Opening one leads to a detail page whose praise count goes from 0 to
 * 1, and the praise is stored against this user.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgTxGoodGoods;
import com.app.taoxin.frg.FrgTxGoodGoodsDetail;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U-J16 recommended goods (FrgTxGoodGoods, home icon type 12): goods by category, one opened and praised. */
@RunWith(RobolectricTestRunner.class)
public class GoodGoodsTest {

    @Test
    public void goodsByCategoryOpenAndPraiseOne() throws Exception {
        String me = Ui.newUser();
        Activity a = Screens.open(FrgTxGoodGoods.class, TitleAct.class);
        Ui.expect(a, "招牌双人火锅套餐"); // the first category (美食)
        // The visible-rect check below only means something once the window is laid out; the row
        // must land inside it and not hidden under the title bar.
        Screens.layout(a, 800); // with room in the window, under the title bar
        assertTrue(Screens.findAll(a.getWindow().getDecorView(), TextView.class, new java.util.ArrayList<>()).stream()
                .anyMatch(t -> "招牌双人火锅套餐".contentEquals(t.getText()) && t.getGlobalVisibleRect(new android.graphics.Rect())));
        // Before the tap, the second category's goods must not yet be on screen.
        assertFalse(Ui.all(a).contains("日式美甲套餐"));
        AdapterView<?> cates = (AdapterView<?>) Screens.view(a, R.id.hlv_fenlei);
        Ui.tapRow(cates, 1); // 丽人
        Ui.expect(a, "日式美甲套餐");

        // Empties the queue of started intents, so the next one taken is the detail page this tap
        // opens.
        while (Screens.next() != null) { }
        Screens.tap(Screens.view(a, R.id.lin_goodgoods));
        Activity d = Screens.startNext(500);
        assertEquals(FrgTxGoodGoodsDetail.class.getName(), d.getIntent().getStringExtra("className"));
        Ui.expect(d, "日式美甲套餐");
        TextView zan = (TextView) Screens.view(d, R.id.clktv_zan);
        assertEquals("0", zan.getText().toString());
        Screens.tap(zan);
        assertTrue(Screens.until(() -> "1".contentEquals(zan.getText())));
        // The praise must reach the server too, as a praises row for this user on goods g3.
        assertTrue(Ui.holds("praises", "userId", me, r -> "g3".equals(r.get("goodsId"))));
    }
}
