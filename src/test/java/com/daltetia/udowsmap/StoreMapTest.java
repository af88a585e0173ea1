/*
 * Two tests drive the store map from the home screen. Each one clears pending screen starts, opens
 * FragmentMain, taps its map button and follows into ActivityMap, then polls the map's markers for
 * up to 10 s. The first test finds the marker that carries the StoreInfo with id s1 and checks its
 * latitude, and checks that every marker without a store sits at the current location fix. It then
 * taps that marker and checks the info panel, the store-detail intent and the route screen. The
 * second test finds the marker with no attached object and checks that tapping it leaves the panel
 * title unchanged and the activity open.
 */
package com.daltetia.udowsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.market.Ui;
import com.daltetia.udowsmap.activity.ActivityMap;
import com.daltetia.udowsmap.bean.StoreInfo;
import com.daltetia.udowsmap.fragment.FragmentBus;
import com.daltetia.udowsmap.fragment.FragmentCheckLine;
import com.daltetia.udowsmap.fragment.FragmentMain;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stores on a map (M2): the map marks the server's stores; a marker shows its store, opens it and starts a route to it. */
@RunWith(RobolectricTestRunner.class)
public class StoreMapTest {

    @Test
    public void storesOnTheMap() throws Exception {
        com.app.taoxin.account.Ui.home(); // the home tells the map how to open a store (AppConfig.storeOpener)
        // Empties the queue of started screens until next() returns null, so the next() after the
        // panel tap yields that tap's intent rather than one left over from home().
        while (Screens.next() != null) { }
        Activity main = Screens.open(FragmentMain.class, NoTitleAct.class); // the map's only opener in the code
        main.findViewById(R.id.btn_map).performClick();
        ActivityMap map = (ActivityMap) Ui.follow(ActivityMap.class);
        // A one-slot array lets the polling lambda hand back the marker it finds, since a lambda
        // may only read effectively final locals.
        Marker[] hotpot = {null};
        assertTrue("the stores marked", Ui.until(() -> {
            // The marker list is read again on each poll because store markers appear only after
            // the stores arrive; a marker counts only if its object is a StoreInfo whose id is
            // "s1".
            for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers())
                if (m.getObject() instanceof StoreInfo && ((StoreInfo) m.getObject()).getId().equals("s1")) hotpot[0] = m;
            return hotpot[0] != null;
        }, 10000));
        assertEquals(30.2760, hotpot[0].getPosition().latitude, 1e-6);
        for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers()) // the red circle marks me at my fix
            if (!(m.getObject() instanceof StoreInfo)) assertEquals(AMapLocationClient.currentLocation().getLatitude(), m.getPosition().latitude, 1e-6);

        // Returning true from onMarkerClick tells the map that the tap was handled here.
        assertTrue(map.onMarkerClick(hotpot[0])); // as the map calls it on a tap
        assertEquals("老街火锅", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("杭州市西湖区文三路1号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());

        // The panel tap must queue an intent whose className extra names FrgStoreDetail and whose
        // mid extra carries the tapped store's id.
        map.findViewById(R.id.rel_storeinfo).performClick();
        Intent store = Screens.next();
        assertEquals(FrgStoreDetail.class.getName(), store.getStringExtra("className"));
        assertEquals("s1", store.getStringExtra("mid"));

        map.findViewById(R.id.lin_line).performClick();
        Activity check = Ui.follow(FragmentCheckLine.class);
        assertTrue(Ui.seen(check).contains("老街火锅"));
        // RouteTest.lines takes the route screen through to FragmentBus, after which
        // AppConfig.destinationLat must hold the store's latitude, the same 30.2760 read from its
        // marker.
        RouteTest.lines(check, FragmentBus.class);
        assertEquals(30.2760, AppConfig.destinationLat, 1e-6);
    }

    @Test
    public void tapOnMyPositionKeepsTheMap() throws Exception {
        com.app.taoxin.account.Ui.home();
        while (Screens.next() != null) { }
        Activity main = Screens.open(FragmentMain.class, NoTitleAct.class);
        main.findViewById(R.id.btn_map).performClick();
        ActivityMap map = (ActivityMap) Ui.follow(ActivityMap.class);
        Marker[] me = {null};
        assertTrue("my position marked", Ui.until(() -> {
            for (Marker m : ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers())
                if (m.getObject() == null) me[0] = m; // the red circle carries no store
            return me[0] != null;
        }, 10000));
        // The title is captured before the tap so that the comparison after it shows the tap
        // changed nothing.
        String title = ((TextView) map.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(map.onMarkerClick(me[0])); // as the map calls it on a tap
        assertEquals(title, ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(map.isFinishing());
    }
}
