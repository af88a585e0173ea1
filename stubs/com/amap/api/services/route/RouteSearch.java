// Stand-in for the AMap search SDK's RouteSearch (a web service). Each query is answered on the main thread with
// code 0 and one straight route between the two points: walk and drive paths of two steps along the line, a bus
// path of a walk to a stop, one line to a stop near the end and a last walk. Distances are great-circle metres,
// durations from a walking (1.2 m/s), bus (5.5 m/s) or driving (8.3 m/s) speed. A query without both points
// answers no result with code 1901 (invalid parameters).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;
    static final int INVALID = 1901;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode, nightFlag;
        private final String city;

        /**
         * Mode, city and nightFlag are kept but never read in this stub, while the AMap SDK uses
         * them to choose the bus routes.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public String getCity() { return city; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * PassedBy, avoidPolygons and avoidRoad are ignored in this stub, while the AMap SDK
         * routes through the passed points and around the avoided areas and road.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored in this stub, unlike the AMap SDK.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private static boolean valid(FromAndTo ft) {
        return ft != null && ft.getFrom() != null && ft.getTo() != null;
    }

    /** Compass direction from a to b, as the route steps name it. */
    static String orientation(LatLonPoint a, LatLonPoint b) {
        double deg = Math.toDegrees(Math.atan2(b.getLongitude() - a.getLongitude(), b.getLatitude() - a.getLatitude()));
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(((deg + 360) % 360) / 45) % 8];
    }

    static LatLonPoint between(LatLonPoint a, LatLonPoint b, double f) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    static List<WalkStep> walkSteps(LatLonPoint a, LatLonPoint b, double speed, String action) {
        double d = LatLonPoint.distance(a, b);
        List<WalkStep> steps = new ArrayList<WalkStep>();
        String dir = orientation(a, b);
        steps.add(new WalkStep("出发路段", dir, "直行", (float) (d / 2), (long) (d / 2 / speed)));
        steps.add(new WalkStep("到达路段", dir, action, (float) (d - d / 2), (long) ((d - d / 2) / speed)));
        return steps;
    }

    /**
     * Answers null for a query without both points, where the AMap SDK's synchronous calculate
     * methods, like the drive and bus ones below, throw AMapException; the route is computed
     * locally with no request.
     */
    public WalkRouteResult calculateWalkRoute(WalkRouteQuery q) {
        if (!valid(q.getFromAndTo())) return null;
        LatLonPoint a = q.getFromAndTo().getFrom(), b = q.getFromAndTo().getTo();
        List<WalkPath> paths = new ArrayList<WalkPath>();
        paths.add(new WalkPath(walkSteps(a, b, 1.2, "到达目的地")));
        return new WalkRouteResult(a, b, paths);
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery q) {
        if (!valid(q.getFromAndTo())) return null;
        LatLonPoint a = q.getFromAndTo().getFrom(), b = q.getFromAndTo().getTo();
        List<DriveStep> steps = new ArrayList<DriveStep>();
        for (WalkStep s : walkSteps(a, b, 8.3, "到达目的地"))
            steps.add(new DriveStep(s.getRoad(), s.getOrientation(), s.getAction(), s.getDistance(), s.getDuration()));
        List<DrivePath> paths = new ArrayList<DrivePath>();
        paths.add(new DrivePath(steps));
        return new DriveRouteResult(a, b, paths);
    }

    public BusRouteResult calculateBusRoute(BusRouteQuery q) {
        if (!valid(q.getFromAndTo())) return null;
        LatLonPoint a = q.getFromAndTo().getFrom(), b = q.getFromAndTo().getTo();
        LatLonPoint on = between(a, b, 0.1), off = between(a, b, 0.9);
        double ride = LatLonPoint.distance(on, off);
        RouteBusLineItem line = new RouteBusLineItem("1路(起点站-终点站)", new BusStationItem("起点站", on),
                new BusStationItem("终点站", off), Math.max(1, (int) (ride / 800)), (float) ride, (long) (ride / 5.5));
        List<BusStep> steps = new ArrayList<BusStep>();
        steps.add(new BusStep(new RouteBusWalkItem(walkSteps(a, on, 1.2, "到达公交站")), line));
        steps.add(new BusStep(new RouteBusWalkItem(walkSteps(off, b, 1.2, "到达目的地")), null));
        List<BusPath> paths = new ArrayList<BusPath>();
        paths.add(new BusPath(steps));
        return new BusRouteResult(a, b, paths);
    }

    /**
     * Computes the route on the main thread, whereas the AMap SDK computes it on a worker thread
     * and only calls the listener on the main thread.
     */
    public void calculateWalkRouteAsyn(final WalkRouteQuery q) {
        handler.post(new Runnable() {
            public void run() {
                WalkRouteResult r = calculateWalkRoute(q);
                if (listener != null) listener.onWalkRouteSearched(r, r == null ? INVALID : 0);
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery q) {
        handler.post(new Runnable() {
            public void run() {
                DriveRouteResult r = calculateDriveRoute(q);
                if (listener != null) listener.onDriveRouteSearched(r, r == null ? INVALID : 0);
            }
        });
    }

    public void calculateBusRouteAsyn(final BusRouteQuery q) {
        handler.post(new Runnable() {
            public void run() {
                BusRouteResult r = calculateBusRoute(q);
                if (listener != null) listener.onBusRouteSearched(r, r == null ? INVALID : 0);
            }
        });
    }
}
