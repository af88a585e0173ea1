// Stand-in for Baidu Frontia's social share panel: no share service here, so show() answers the listener, on the
// main thread, as if the user closed the panel (onCancel). Nothing is ever shared.
package com.baidu.frontia.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FrontiaSocialShare {
    public enum FrontiaTheme { LIGHT, DARK }

    private final Map<String, String> clientIds = new HashMap<String, String>();
    private final Map<String, String> clientNames = new HashMap<String, String>();
    private Context context;

    public void setContext(Context context) { this.context = context; }
    public void setClientId(String mediaType, String clientId) { clientIds.put(mediaType, clientId); }
    public void setClientName(String mediaType, String clientName) { clientNames.put(mediaType, clientName); }

    public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme, final FrontiaSocialShareListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onCancel();
            }
        });
    }
}
