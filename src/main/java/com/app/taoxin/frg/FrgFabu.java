/*
 * Sets up a screen with a header: create inflates its layout and binds the Headlayout view, then
 * loaddata sets the header's title text.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.view.Headlayout;
import com.daltetia.ouyulib.R;

public class FrgFabu extends BaseFrg {
    public Headlayout head;

    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fxzhuy_fabu);
        initView();
        loaddata();
    }

    public void loaddata() {
        head.setTitle("发布");
    }
}
