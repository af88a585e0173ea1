// Small working replacement for a pre-Lollipop shared-element activity transition helper (not served): the
// opened activity's shared view fades in when the transition starts, and fades out before the activity finishes
// on exit. (No opener passes the source view's position, so there is nothing to move it from.)
package com.activity.transition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class TransitionStarter {
    private final Intent intent;
    private View target;

    private TransitionStarter(Intent intent) {
        this.intent = intent;
    }

    public static TransitionStarter from(Intent intent) {
        return new TransitionStarter(intent);
    }

    public TransitionStarter to(View target) {
        this.target = target;
        return this;
    }

    public SharedElementTransition start(Bundle savedInstanceState) {
        if (savedInstanceState == null && target != null) {
            target.setAlpha(0f);
            target.animate().alpha(1f).setDuration(SharedElementTransition.DURATION);
        }
        return new SharedElementTransition(target);
    }
}
