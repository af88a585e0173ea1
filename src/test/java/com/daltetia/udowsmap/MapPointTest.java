/*
 * Walks from the home title to the location screen, then into the map address picker, feeds it a
 * tapped map point and picks the first nearby place. The picked place must end up both as the home
 * title and in AppConfig.latitude. Results pass between screens by hand with receiveResult, so
 * each asking intent is kept.
 */
package com.daltetia.udowsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.app.taoxin.R;
import com.app.taoxin.Screens;
import com.app.taoxin.account.Ui;
import com.daltetia.shoppingcar.act.ActSelectAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** T-J5 by a map point: "more addresses" on the location screen opens the map picker; a tapped point's place becomes my location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MapPointTest {

    @Test
    public void placeAtATappedPointBecomesMyLocation() throws Exception {
        Ui.fresh();
        Screens.login(Ui.newUser());
        Activity home = Ui.home();
        // Intents queued while the home opened are drained, so the next call returns the one the
        // title tap asks for.
        while (Screens.next() != null) { }
        Screens.tap(home, R.id.tv_title);
        Activity here = Screens.start(Screens.next());
        Screens.tap(here, R.id.ll_more_address);
        Intent pick = Screens.next();
        assertEquals(ActSelectAddress.class.getName(), pick.getComponent().getClassName());
        ActSelectAddress picker = (ActSelectAddress) Screens.start(pick);

        picker.onMapClick(new LatLng(30.2800, 120.1500)); // as the map calls it on a tap
        ListView near = picker.findViewById(com.daltetia.shoppingcar.R.id.lv_address);
        // The nearby search answers later, so the wait also requires the first place to lie within
        // 0.01 of latitude 30.28, which ties the list to the tapped point.
        assertTrue("places near the point", Screens.until(() -> near.getAdapter() != null && near.getAdapter().getCount() > 0
                && Math.abs(((PoiItem) near.getAdapter().getItem(0)).getLatLonPoint().getLatitude() - 30.28) < 0.01));
        PoiItem place = (PoiItem) near.getAdapter().getItem(0);
        near.performItemClick(Screens.rowView(near, 0), 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's result goes to the location screen by hand; that screen must then finish as
        // well.
        shadowOf(here).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle(300);

        assertTrue(here.isFinishing());
        assertTrue(Screens.until(() -> place.getSnippet().equals(Screens.text(home, R.id.tv_title))));
        // AppConfig.latitude is held as a string, so it is parsed before the comparison within
        // 1e-9.
        assertEquals(place.getLatLonPoint().getLatitude(), Double.parseDouble(com.app.taoxin.AppConfig.latitude), 1e-9);
    }
}
