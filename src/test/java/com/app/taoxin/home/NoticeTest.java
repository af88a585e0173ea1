/*
 * Checks the notices screen opened from the home's message button. A notice for the new user is
 * put first in the server's notify table, unread, with redirect type 2 to goods g1. Its title
 * carries the phone so other users' notices don't match. Opening the screen must list it and set
 * isRead to 1 on that same map. Tapping its row must start the goods detail for g1.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgFxGonggao;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.login.LoginHelper;
import com.daltetia.common.proto.MNotify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** T-J52: notices FrgFxGonggao (the home's message button): my notices are listed, marked read, and one opens its target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NoticeTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
    }

    @Test
    public void noticeListsMarksReadAndOpens() throws Exception {
        String phone = Ui.newUser();
        Screens.login(phone);
        Map<String, Object> n = new HashMap<>();
        n.put("id", "n-" + phone);
        n.put("type", 1);
        n.put("userId", LoginHelper.getPref("userid"));
        n.put("title", "新品上架" + phone);
        n.put("content", "火锅套餐上新");
        n.put("isRead", 0);
        n.put("createTime", "2024-06-01 10:00:00");
        n.put("redirectType", 2);
        n.put("redirectContent", "g1");
        // Inserts at index 0 so the notice comes first. n is held and read later, so the server
        // must update this map in place.
        Screens.table("notify").add(0, n);

        Activity home = Ui.home();
        while (Screens.next() != null) { }
        Screens.tap(home, R.id.mRelativeLayout_xiaoxi);
        Intent i = Screens.next();
        assertEquals(FrgFxGonggao.class.getName(), i.getStringExtra("className"));
        Activity a = Screens.start(i);
        assertTrue(Screens.until(() -> !Ui.lists(a).isEmpty() && Ui.rowTexts(Ui.lists(a).get(0)).contains("新品上架" + phone)));
        // Reads isRead from the held map, which the screen must mark as 1 once it has opened.
        assertTrue("opening marks them read", Screens.until(() -> Integer.valueOf(1).equals(n.get("isRead"))));

        AdapterView<?> list = Ui.lists(a).get(0);
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object item = list.getAdapter().getItem(k);
            // Finds the row by its MNotify title rather than its position. The break stops after
            // one tap, so only one intent is queued.
            if (item instanceof MNotify && ((MNotify) item).title.equals("新品上架" + phone)) {
                Screens.tap(Screens.rowView(list, k));
                break;
            }
        }
        // Redirect type 2 with content g1 must lead to the goods detail with mid g1.
        Intent goods = Screens.next();
        assertEquals(FrgGoodsDetail.class.getName(), goods.getStringExtra("className"));
        assertEquals("g1", goods.getStringExtra("mid"));
    }
}
