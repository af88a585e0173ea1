/*
 * Keeps one process-wide DateActionListener in a static slot and forwards action notifications to
 * it.
 */
package com.daltetia.social.yuehui;

import android.content.Context;

public class DateListenerHub {
    
    private static DateActionListener listener;
    
    /**
     * Replaces any earlier listener; passing null detaches it.
     */
    public static void setListener(DateActionListener l) {
        listener = l;
	}
    
    /**
     * Does nothing when no listener is set, so notifications sent before setListener are dropped.
     */
    public static void notifyAction(Context context, String actionType) {
        if (listener != null) {
            listener.onAction(context, actionType);
        }
    }

}
