package com.app.taoxin.service;

import android.content.Context;

import com.app.taoxin.utils.Navigator;

import java.io.Serializable;

/**
 * A page to open on arrival (the "jump" extra handed from the splash to the home): a push/banner target, the
 * redirect type and content that Navigator.openPage takes.
 */
public class NavigationTarget implements Serializable {
    public int type;
    public String mid;

    public NavigationTarget(int type, String mid) {
        this.type = type;
        this.mid = mid;
    }

    public void launch(Context context) {
        Navigator.openPage(context, type, mid);
    }
}
