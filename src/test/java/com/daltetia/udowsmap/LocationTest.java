package com.daltetia.udowsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.app.taoxin.AppConfig;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgCxHome;
import com.app.taoxin.frg.FrgLocationAddress;
import com.app.taoxin.frg.FrgShouye;
import com.app.taoxin.market.Ui;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.IndexAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick my location (T-J5): from the home's title, the located address, a place search, the home then shows the place. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void pickAPlaceForTheHome() throws Exception {
        Ui.login("13800000001");
        Activity home = Screens.open(FrgCxHome.class, IndexAct.class);
        FrgShouye first = Ui.fragment(home, FrgShouye.class);
        first.mHeadlayout.getTv_title().performClick();
        Activity pick = Ui.follow(FrgLocationAddress.class);
        Ui.await(pick, "江苏省常州市天宁区延陵西路"); // the located address (the stand-in's set position)

        EditText search = ((Headlayout) pick.findViewById(com.app.taoxin.R.id.mHeadlayout)).getEtSearch(); // the screen's own search bar
        search.performClick();
        search.setText("万达广场");
        Ui.tap(pick, "万达广场(2)");
        Ui.await(pick, "江苏省常州天宁区常州天宁区万达广场2号"); // shown as my location
        assertEquals("常州天宁区万达广场2号", first.mHeadlayout.getTv_title().getText().toString());
        assertEquals("常州", AppConfig.city);
    }
}
