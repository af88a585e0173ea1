package com.app.taoxin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.adapter.SellerAdapter;
import com.app.taoxin.coupons.Ui;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgTgcy;
import com.app.taoxin.frg.FrgTuiguang;
import com.app.taoxin.frg.FrgTuiguangshouyi;
import com.app.taoxin.frg.FrgWodeTuiguangshang;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U-J9: the promotion centre shows my income, my promoted stores (the one I own, one I became a promoter of), and a store's promotion members. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void myIncomeMyStoreAndItsMembers() throws Exception {
        Screens.login("13800000002");
        Activity centre = Screens.open(FrgTuiguang.class, TitleAct.class);

        Ui.tap(centre, R.id.clkrel_shouyi);
        Activity income = Clock.next(FrgTuiguangshouyi.class);
        Ui.assertShows(income, "推广收益");
        assertTrue("the total arrives with the list", Screens.until(() -> Screens.text(income, R.id.tv_shouyi).equals("80.00")));

        // three bills paid at 甜心甜品 (as its pay screen sends them, from my balance) make me its promoter: its page says so
        for (int i = 0; i < 3; i++) {
            Screens.post("MCreateDirectOrder", "id=s2&total=5&fixed=0&useBalance=1&userCard=0&useVip=0&type=-1"
                    + "&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));
        }
        Activity store = Screens.open(FrgStoreDetail.class, TitleAct.class, "mid", "s2");
        assertTrue(Screens.until(() -> Screens.text(store, R.id.btn_shenqin).equals("我是推广专员")));
        while (Screens.next() != null) { }

        Ui.tap(centre, R.id.clkrel_tuiguangshang);
        Activity stores = Clock.next(FrgWodeTuiguangshang.class);
        Ui.assertShows(stores, "老街火锅");
        Ui.assertShows(stores, "甜心甜品");
        Ui.layout(stores);
        // its counts: members under me (none yet), its goods, activities and new goods
        assertEquals("下级：0", Screens.text(stores, R.id.tv_subordinate_count));
        assertEquals("2 0 0", Screens.text(stores, R.id.tv_all) + " " + Screens.text(stores, R.id.tv_act) + " " + Screens.text(stores, R.id.tv_new));
        assertTrue(Ui.list(stores).findViewById(R.id.storeButton).performClick());
        Activity members = Clock.next(FrgTgcy.class);
        Ui.assertShows(members, "老街火锅");
        // its member list (none yet) came back from the server
        assertTrue(Screens.until(() -> Ui.list(members).getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) Ui.list(members).getAdapter()).getWrappedAdapter() instanceof SellerAdapter));
    }
}
