package com.mdx.framework.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Host of the splash screen: no title bar. It closes once the splash has opened the next screen, so Back from
 * there does not come back to the splash.
 */
public class LoadingAct extends NoTitleAct {
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        finish();
    }
}
