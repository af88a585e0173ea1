/*
 * Inflates act_wm_choose_address and then binds the header, the search image button and the
 * address ListView before loaddata runs.
 */
package com.app.taoxin.act;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.app.taoxin.view.Headlayout;
import com.daltetia.psocial.R;

public class ActWmChooseAddress extends BaseAct {
    public EditText mEditText_search;
    public Headlayout mHeadlayout;
    public ImageButton mImageButton_serach;
    public ListView lv_address;

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(R.layout.act_wm_choose_address);
        initView();
        loaddata();
    }

    private void initView() {
        // This Headlayout is the com.app.taoxin.view class, not the ouyu item class used by the
        // profile screen.
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mImageButton_serach = (ImageButton) findViewById(R.id.mImageButton_serach);
        lv_address = (ListView) findViewById(R.id.lv_address);
    }

    public void loaddata() {

    }
}
