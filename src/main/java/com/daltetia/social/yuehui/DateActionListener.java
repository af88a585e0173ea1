/*
 * Declares the callback that receives a context and an action string.
 */
package com.daltetia.social.yuehui;

import android.content.Context;

public interface DateActionListener {
    void onAction(Context context, String action);
}
