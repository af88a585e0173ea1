/*
 * Reacts to connectivity broadcasts by reading the current wifi and mobile states and notifying
 * the name FrgFxMain with code 102. It sends an empty string when both networks are down, or the
 * access point's BSSID when wifi is connected. A mobile-only connection sends nothing. The wifi
 * lookup runs as a task posted to ImageUtils.handler, and the BSSID goes out with its colons
 * stripped.
 */
package com.app.taoxin.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ImageUtils;

public class NetworkBroadcast extends BroadcastReceiver {

    public Context context;

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // devices without a wifi or mobile radio report no network info for it
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = wifiNetwork != null ? wifiNetwork.getState() : null;
        NetworkInfo.State mobile = mobileNetwork != null ? mobileNetwork.getState() : null;

        // Both early checks need both states known. If either network info was missing, control
        // falls through to the wifi test, so wifi connected with no mobile info still reports the
        // BSSID.
        if (wifi != null && mobile != null && NetworkInfo.State.CONNECTED != wifi
                && NetworkInfo.State.CONNECTED == mobile) {
            return;
        }

        if (wifi != null && mobile != null && NetworkInfo.State.CONNECTED != wifi
                && NetworkInfo.State.CONNECTED != mobile) {
            FrameworkInit.executor.send("FrgFxMain", 102, "");
            return;
        }

        // Also reached when both networks are connected, since each earlier check requires wifi to
        // be down; the BSSID is then sent just as for wifi alone.
        if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {
            final WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // With wifi disabled, nothing is sent, even though its state read as connected.
            if (wifiManager.isWifiEnabled()) {
                ImageUtils.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        String name = wifiInfo.getSSID();
                        String netMac = wifiInfo.getBSSID();
                        String localMac = wifiInfo.getMacAddress();
                        // When the connection has no BSSID, the task ends without a message.
                        if (netMac == null) {
                            return;
                        }

                        Log.d("MainActivity", "---netName:" + name);
                        Log.d("MainActivity", "---netMac:" + netMac);
                        Log.d("MainActivity", "---netMac:" + netMac.replace(":", ""));
                        Log.d("MainActivity", "---localMac:" + localMac);
                        // Colons are removed before sending, so "aa:bb:cc:dd:ee:ff" becomes
                        // "aabbccddeeff".
                        FrameworkInit.executor.send("FrgFxMain", 102, netMac.replace(":", ""));
                    }
                });
                return;
            }
        }

    }

}
