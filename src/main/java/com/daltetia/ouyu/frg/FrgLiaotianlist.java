/*
 * Inflates the chat list layout and keeps a reference to its content frame; loaddata is empty, so
 * this code puts nothing in the frame.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.daltetia.ouyu.R;

public class FrgLiaotianlist extends BaseFrg {
    public static final String TAB_MESSAGE = "message";
    public static final String TAB_TRIBE = "tribe";
    public FrameLayout liaotianlist_flayoutcontent;

    private void initView() {
        this.liaotianlist_flayoutcontent = (FrameLayout) this
                .findViewById(R.id.liaotianlist_flayoutcontent);
    }

    @Override
    protected void create(Bundle paramBundle) {
        this.setContentView(R.layout.frg_liaotianlist);
        this.initView();
        this.loaddata();
    }

    /**
     * Called from create after initView but does no work.
     */
    public void loaddata() {
    }
}
