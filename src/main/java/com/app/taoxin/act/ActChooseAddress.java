package com.app.taoxin.act;

import android.os.Bundle;

import com.app.taoxin.frg.FraAddressChoose;
import com.mdx.framework.activity.TitleAct;

/**
 * The place picker that FrgCreateHuodong and FrgFxCreateQunFirst open with a plain Intent: a title
 * screen showing FraAddressChoose, which hands the chosen place back to them (message 3).
 */
public class ActChooseAddress extends TitleAct {

    @Override
    protected void create(Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_CLASS_NAME, FraAddressChoose.class.getName());
        super.create(savedInstanceState);
    }
}
