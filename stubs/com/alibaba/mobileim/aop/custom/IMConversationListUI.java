// Stand-in for the Alibaba OpenIM SDK's conversation list look customisation base: a view shown above the list
// (null: none).
package com.alibaba.mobileim.aop.custom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;

public abstract class IMConversationListUI {
    protected final Pointcut pointcut;

    public IMConversationListUI(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    public View getCustomConversationListTitle(Activity activity, LayoutInflater inflater) { return null; }
}
