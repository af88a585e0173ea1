/*
 * Walks a group-buy purchase end to end. A user with a default address opens a group-buy goods
 * page, goes to its open groups, joins the first, and is sent to the order screen with the group's
 * id. Submitting stores an order for that group, and the group then shows on the group-buy home
 * and in the user's own groups. A second test recreates the group-buy home and expects its goods
 * to show again.
 */
package com.app.taoxin.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.act.ActClPintuan;
import com.app.taoxin.frg.FrgClPintuandetail;
import com.app.taoxin.login.LoginHelper;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** T-J25 group buy: a group-buy goods page (PinGoodsCardItem opens it with "mid"), its open groups, joining one, my groups. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @Test
    public void joiningAnOpenGroupOrdersItsGoodsForThatGroup() throws Exception {
        String me = Ui.newUser();
        // The address is posted straight to the server with the login's userid and verify, so the
        // order screen below has a default address, 文三路2号, to show.
        Screens.post("MEditAddress", "name=团友&phone=13900000000&city=杭州&area=西湖区&address=文三路2号&lat=30.2741&lng=120.1551&isDefault=1"
                + "&userid=" + LoginHelper.getPref("userid") + "&verify=" + LoginHelper.getPref("verify"));
        Activity a = Screens.open(FrgClPintuandetail.class, TitleAct.class, "mid", "g1");
        Ui.expect(a, "招牌双人火锅套餐");
        Ui.expect(a, "商品数量2"); // its store's goods
        Screens.tap(a, R.id.pintuandetail_tv_more);
        Activity groups = Screens.startNext(500);
        Ui.expect(groups, "阿信的团");
        AdapterView<?> l = Screens.find(groups.getWindow().getDecorView(), AdapterView.class);
        // The row view is built from the adapter directly, so the join button is tapped without
        // the list having laid out its rows.
        Screens.tap(Screens.view(l.getAdapter().getView(0, null, l), R.id.pin_group_join));
        Activity join = Screens.startNext(500);
        Screens.tap(join, R.id.canyupintuan_btn_cypdan);
        Intent order = Screens.next();
        assertEquals(ConfirmOrderAct.class.getName(), order.getComponent().getClassName());
        assertEquals("g1", order.getStringExtra("goods"));
        // The order must carry group id pg1, the group the first row stood for, and ispdan 3 on
        // this join path.
        assertEquals("pg1", order.getStringExtra("ptid"));
        assertEquals(3, order.getIntExtra("ispdan", 0));

        Activity confirm = Screens.start(order);
        Ui.expect(confirm, "文三路2号");
        Screens.tap(confirm, R.id.confirmorder_btntijiao);
        // Submitting must store an order for this user whose groupId is pg1.
        assertTrue(Ui.holds("orders", "userId", me, o -> "pg1".equals(o.get("groupId"))));
        Activity pin = Screens.start(new Intent(confirm, ActClPintuan.class)); // the home's 拼团
        Ui.expect(pin, "1已拼团成功"); // the group it made up
        // Empties the queue of started intents, so startNext takes the my-groups screen this tap
        // opens.
        while (Screens.next() != null) { }
        Screens.tap(pin, R.id.pintuan_tv_mypdan);
        Ui.expect(Screens.startNext(500), "阿信的团"); // my groups
    }

    @Test
    public void groupGoodsStayWhenThePhoneTurns() throws Exception {
        Ui.newUser();
        org.robolectric.android.controller.ActivityController<ActClPintuan> c = Robolectric.buildActivity(ActClPintuan.class,
                new Intent(RuntimeEnvironment.getApplication(), ActClPintuan.class)).setup();
        Ui.expect(c.get(), "招牌双人火锅套餐");
        // recreate runs the activity through a configuration change, as a turned phone does; the
        // category tab's goods must show again after it.
        c.recreate();
        Ui.expect(c.get(), "招牌双人火锅套餐"); // the category tab's goods again
    }
}
