// Stand-in for the Alibaba OpenIM SDK's preference helper: strings in a private SharedPreferences file.
package com.alibaba.mobileim.utility;

import android.content.Context;

public class IMPrefsTools {
    private static final String FILE = "openim_prefs";

    public static void setStringPrefs(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringPrefs(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
