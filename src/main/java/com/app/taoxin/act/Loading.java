/*
 * Hands control to the Fraloading fragment hosted in LoadingAct and passes an empty "title" extra.
 */
package com.app.taoxin.act;

import android.app.Activity;
import android.os.Bundle;

import com.app.taoxin.frg.Fraloading;
import com.mdx.framework.activity.LoadingAct;
import com.mdx.framework.util.ActivityLauncher;

/***
 * 启动入口：打开加载页后关闭自身
 */
public class Loading extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.startActivity(this, Fraloading.class,
                LoadingAct.class, "title","");
        // Because finish is called inside onCreate, this activity never shows content of its own.
        this.finish();
    }
}
