/*
 * Follows the route feature from a store's profile through the route screen, the line chooser with
 * its bus, car and walk tabs, and one bus line drawn on a map. My position is fixed through the
 * taoxin.location system property. The swap button reverses origin and destination; the test
 * checks that the open chooser keeps the swap and that a new chooser for another store starts from
 * me again. A separate test builds a one-ride bus path by hand and checks that the adapter shows
 * 2路 for the line named 2路(东站-西站).
 */
package com.daltetia.udowsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.app.taoxin.Screens;
import com.app.taoxin.frg.FrgStoreJianjie;
import com.app.taoxin.market.Ui;
import com.daltetia.udowsmap.activity.ActivityRoute;
import com.daltetia.udowsmap.activity.ActivityShowLine;
import com.daltetia.udowsmap.adapter.BusLineAdapter;
import com.daltetia.udowsmap.fragment.FragmentBus;
import com.daltetia.udowsmap.fragment.FragmentCar;
import com.daltetia.udowsmap.fragment.FragmentCheckLine;
import com.daltetia.udowsmap.fragment.FragmentWalk;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Route from my position to a store (M1): store profile, route screen, bus/car/walk lines, one line on the map. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    /** The line list of one tab (each tab's page lists its lines under lv_busline). */
    static ListView lines(Activity check, Class<? extends Fragment> tab) throws Exception {
        Ui.seen(check);
        ListView l = Ui.fragment(check, tab).getView().findViewById(R.id.lv_busline);
        // Route lines are computed asynchronously, so this waits with a limit of 10000 until the
        // tab's adapter is set and holds at least one line.
        assertTrue("lines computed", Ui.until(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0, 10000));
        return l;
    }

    @Test
    public void routeToAStore() throws Exception {
        // The previous value is saved so that the finally block can put it back, or clear the
        // property if it was unset, even when route() throws.
        String was = System.getProperty("taoxin.location");
        // The position 30.2700,120.1500 is the origin that the later fromlat checks compare
        // against.
        System.setProperty("taoxin.location", "30.2700,120.1500,杭州市,西湖区,文三路1号");
        try {
            route();
        } finally {
            if (was == null) System.clearProperty("taoxin.location"); else System.setProperty("taoxin.location", was);
        }
    }

    private void route() throws Exception {
        Screens.server();
        Activity intro = Screens.open(FrgStoreJianjie.class, TitleAct.class, "mid", "s1"); // as the store page's "简介" opens it
        Ui.await(intro, "老街火锅");
        intro.findViewById(com.app.taoxin.R.id.clkrel_address).performClick();
        Activity route = Ui.follow(ActivityRoute.class);
        assertTrue(Ui.seen(route).contains("老街火锅"));
        List<Marker> marks = ((MapView) route.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        // The first screen marker is expected to be the store, at latitude 30.2760 within 1e-6.
        assertEquals("the store on the map", 30.2760, marks.get(0).getPosition().latitude, 1e-6);

        route.findViewById(R.id.lin_line).performClick();
        Activity check = Ui.follow(FragmentCheckLine.class);
        assertTrue(Ui.seen(check).contains("我的位置"));
        ListView bus = lines(check, FragmentBus.class);
        check.findViewById(R.id.rbtn_driving).performClick();
        lines(check, FragmentCar.class);
        check.findViewById(R.id.rbtn_walking).performClick();
        lines(check, FragmentWalk.class);

        // A row view for position 0 is built from the adapter and passed with position 0, which
        // acts as a tap on the first bus line.
        bus.performItemClick(bus.getAdapter().getView(0, null, bus), 0, 0);
        Intent line = Screens.next();
        assertEquals(ActivityShowLine.class.getName(), line.getComponent().getClassName());
        // Coordinates travel as strings without trailing zeros: origin 30.2700 becomes "30.27" and
        // the store's 30.2760 becomes "30.276".
        assertEquals("30.27", line.getStringExtra("fromlat"));
        assertEquals("30.276", line.getStringExtra("golat"));
        Activity show = Screens.start(line);
        MapView map = show.findViewById(R.id.map);
        assertTrue("the line's start and end drawn", Ui.until(() -> map.getMap().getMapScreenMarkers().size() >= 2, 10000));

        check.findViewById(R.id.btn_change).performClick(); // from the store back to me
        assertTrue(Ui.seen(check).indexOf("老街火锅") < Ui.seen(check).indexOf("我的位置"));
        Screens.idle(300);
        // After the swap the same first line must send the reverse pair, fromlat "30.276" and
        // golat "30.27".
        bus.performItemClick(bus.getAdapter().getView(0, null, bus), 0, 0);
        Intent back = Screens.next();
        assertEquals("30.276", back.getStringExtra("fromlat"));
        assertEquals("30.27", back.getStringExtra("golat"));

        check.finish(); // left reversed; the next store's route starts again from me
        Activity next = Screens.open(FrgStoreJianjie.class, TitleAct.class, "mid", "s2");
        Ui.await(next, "甜心甜品");
        next.findViewById(com.app.taoxin.R.id.clkrel_address).performClick();
        Ui.follow(ActivityRoute.class).findViewById(R.id.lin_line).performClick();
        Activity again = Ui.follow(FragmentCheckLine.class);
        // For store s2 the new chooser again lists 我的位置 before the store, and its first bus line
        // must start at "30.27" and end at "30.28".
        assertTrue(Ui.seen(again).indexOf("我的位置") < Ui.seen(again).indexOf("甜心甜品"));
        ListView bus2 = lines(again, FragmentBus.class);
        bus2.performItemClick(bus2.getAdapter().getView(0, null, bus2), 0, 0);
        Intent to = Screens.next();
        assertEquals("30.27", to.getStringExtra("fromlat"));
        assertEquals("30.28", to.getStringExtra("golat"));
    }

    @Test
    public void aBusRouteOfOneRideListsItsLine() throws Exception {
        // A bare Activity is enough as the adapter's context; no route screen is opened.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RouteBusLineItem line = new RouteBusLineItem("2路(东站-西站)", new BusStationItem("东站", new LatLonPoint(30.27, 120.15)),
                new BusStationItem("西站", new LatLonPoint(30.28, 120.16)), 3, 1500f, 300L);
        BusPath path = new BusPath(Collections.singletonList(new BusStep(null, line))); // the store is at the stop
        // getView is called with no convertView and no parent, so it inflates a fresh row whose
        // tv_title is read.
        TextView title = new BusLineAdapter(a, Collections.singletonList(path)).getView(0, null, null).findViewById(R.id.tv_title);
        assertEquals("2路", title.getText().toString());
    }
}
