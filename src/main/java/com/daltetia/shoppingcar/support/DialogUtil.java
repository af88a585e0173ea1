package com.daltetia.shoppingcar.support;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Small notices of the pay screen: a log line for a platform's raw answer, and a message dialog.
 */
public class DialogUtil {

    public static void sendNotice(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void showDialog(Context context, String title, String msg, int icon) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
