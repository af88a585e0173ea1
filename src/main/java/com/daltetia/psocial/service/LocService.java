/*
 * A started service that builds one location client on its first start command; the client's
 * listener writes each good fix into static fields of ReplyUtils, where other code reads the
 * latest values. Stopping the service destroys the client, and binding returns no binder.
 */
package com.daltetia.psocial.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.daltetia.psocial.ReplyUtils;

/**
 * Keeps the module's position (ReplyUtils.latitude, longitude, city) up to date from the location
 * client while it runs.
 */
public class LocService extends Service {
    private AMapLocationClient client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every startService call lands here; the null check keeps a single client and listener.
        if (client == null) {
            client = new AMapLocationClient(getApplicationContext());
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Fixes with a non-zero error code are dropped, so the fields keep the last
                    // good position.
                    if (location != null && location.getErrorCode() == 0) {
                        ReplyUtils.latitude = location.getLatitude();
                        ReplyUtils.longitude = location.getLongitude();
                        ReplyUtils.city = location.getCity();
                    }
                }
            });
            client.startLocation();
        }
        // The system may recreate the service after killing it; the client is then built anew
        // because the field starts null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
