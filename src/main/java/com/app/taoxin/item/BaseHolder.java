package com.app.taoxin.item;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

/**
 * Subclasses fill rootView and context; onClick does nothing unless overridden.
 */
public class BaseHolder implements View.OnClickListener {
    protected View rootView;
    protected Context context;

    @Override
    public void onClick(View v) {
    }

    /**
     * The receiver hears the filter's broadcasts while rootView is in a window, and is unregistered
     * when the view leaves it, so a holder whose screen has closed is not left registered.
     */
    protected void registerWhileAttached(final BroadcastReceiver receiver, final IntentFilter filter) {
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                context.registerReceiver(receiver, filter);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                context.unregisterReceiver(receiver);
            }
        });
    }
}
