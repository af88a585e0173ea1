package com.framewidget.newMenu;

/** Told by SlidingFragment when the user picks a tab; checkedId is the tab index. */
public interface CheckedChangeListener {
    void onCheckedChanged(int group, int checkedId);
}
