/*
 * Checks the place picker opened from the home title. Before each test a system property sets the
 * location the location client reports, and after each test it is cleared so later tests don't
 * inherit it. Opening the picker must locate and send Shanghai's city code to the server. A search
 * for 火锅 lists places; picking the first shows its full address on the picker, then becomes the
 * home title and the user's location at the server.
 */
package com.app.taoxin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.app.taoxin.frg.FrgLocationAddress;
import com.app.taoxin.view.Headlayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** T-J5: pick the current place on FrgLocationAddress (the home's title): a searched place becomes the home title and my address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LocationTest {

    @Before
    public void fresh() throws Exception {
        Ui.fresh();
        System.setProperty(AMapLocationClient.SETTING, "31.2304,121.4737,上海市,黄浦区,上海市黄浦区人民大道200号"); // the phone is in Shanghai
    }

    @After
    public void back() {
        System.clearProperty(AMapLocationClient.SETTING);
    }

    @Test
    public void searchedPlaceBecomesTheHomeTitle() throws Exception {
        String phone = Ui.newUser();
        Screens.login(phone);
        Activity home = Ui.home();
        while (Screens.next() != null) { }
        // Tapping the title must start FrgLocationAddress; the drain above keeps older intents out
        // of the way.
        Screens.tap(home, R.id.tv_title);
        Intent i = Screens.next();
        assertEquals(FrgLocationAddress.class.getName(), i.getStringExtra("className"));
        Activity a = Screens.start(i);
        assertTrue("located on opening", Screens.until(() -> !Screens.text(a, R.id.tv_city).equals("定位中...")));
        Map<String, Object> me = Screens.row("users", "phone", phone);
        // Polling me.get relies on the row map reflecting the server's later writes made by the
        // picker.
        assertTrue("my city at the server: " + me.get("city"), Screens.until(() -> "310100".equals(me.get("city")))); // Shanghai's code

        ((Headlayout) Screens.view(a, R.id.mHeadlayout)).getEtSearch().setText("火锅");
        ListView found = (ListView) Screens.view(a, R.id.mMPageListView_Search);
        // Search results start after the header views, so the first place is at the header count.
        int first = found.getHeaderViewsCount();
        assertTrue(Screens.until(() -> found.getAdapter() != null && found.getAdapter().getCount() > first));
        // The place is kept so its snippet can be compared with the home title and the server's
        // location field.
        PoiItem place = (PoiItem) found.getAdapter().getItem(first);
        found.performItemClick(Screens.rowView(found, first), first, first);
        Screens.idle(300);
        // The picker's city label must show the picked place's full address text.
        assertEquals("上海市上海黄浦区火锅1号", Screens.text(a, R.id.tv_city));

        assertTrue(Screens.until(() -> place.getSnippet().equals(Screens.text(home, R.id.tv_title))));
        // The server's location field must contain the snippet, as the home title does.
        assertTrue(Screens.until(() -> String.valueOf(me.get("location")).contains(place.getSnippet())));
    }
}
