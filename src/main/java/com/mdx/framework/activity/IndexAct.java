package com.mdx.framework.activity;

/** Host of the home screen: no title bar; Back leaves the home instead of stepping through its inner fragments. */
public class IndexAct extends NoTitleAct {
    @Override
    public void onBackPressed() {
        finish();
    }
}
