// Part of the shared-element transition replacement, see TransitionStarter.
package com.activity.transition;

import android.app.Activity;
import android.view.View;

public class SharedElementTransition {
    static final long DURATION = 300;
    private final View target;

    SharedElementTransition(View target) {
        this.target = target;
    }

    public void exit(final Activity activity) {
        if (target == null) {
            activity.finish();
            return;
        }
        target.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            public void run() {
                activity.finish();
            }
        });
    }
}
