package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.adapter.SellerAdapter;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgTgcy;
import com.app.taoxin.frg.FrgTuiguang;
import com.app.taoxin.frg.FrgTuiguangshouyi;
import com.app.taoxin.frg.FrgWodeTuiguangshang;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U-J9: the promotion centre shows my income, my promoted store, and that store's promotion members. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private static Activity next(Class<?> screen) throws Exception {
        Intent[] i = new Intent[1];
        assertTrue(Clock.until(() -> (i[0] = Screens.next()) != null));
        assertEquals(screen.getName(), i[0].getStringExtra("className"));
        return Screens.start(i[0]);
    }

    @Test
    public void myIncomeMyStoreAndItsMembers() throws Exception {
        Screens.login("13800000002");
        Activity centre = Screens.open(FrgTuiguang.class, TitleAct.class);

        Ui.tap(centre, R.id.clkrel_shouyi);
        Activity income = next(FrgTuiguangshouyi.class);
        Clock.assertShows(income, "推广收益");
        assertTrue("the total arrives with the list", Clock.until(() -> Ui.text(income, R.id.tv_shouyi).equals("80.00")));

        Ui.tap(centre, R.id.clkrel_tuiguangshang);
        Activity stores = next(FrgWodeTuiguangshang.class);
        Clock.assertShows(stores, "老街火锅");
        Ui.layout(stores);
        assertTrue(Ui.list(stores).findViewById(R.id.storeButton).performClick());
        Activity members = next(FrgTgcy.class);
        Clock.assertShows(members, "老街火锅");
        // its member list (none yet) came back from the server
        assertTrue(Clock.until(() -> Ui.list(members).getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) Ui.list(members).getAdapter()).getWrappedAdapter() instanceof SellerAdapter));
    }
}
