/*
 * Shows the act_buydirect layout; initView does nothing.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;

import com.mdx.framework.activity.MActivity;
import com.daltetia.shoppingcar.R;

public class BuyDirectAct extends MActivity{

    @Override
    protected void create(Bundle arg0) {
        setContentView(R.layout.act_buydirect);
    }

    public void initView(){

    }
}
