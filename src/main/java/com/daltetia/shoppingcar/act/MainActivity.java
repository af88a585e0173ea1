/*
 * Screen that only shows activity_main, set in onCreate after the superclass call; the framework
 * create hook is left empty.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;

import com.mdx.framework.activity.MActivity;
import com.daltetia.shoppingcar.R;

public class MainActivity extends MActivity {
    @Override
    protected void create(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
