package com.framewidget.newMenu;

/** Told by SlidingFragment when its tab changes by program (goWhere, goBack). */
public interface PageSelectedListener {
    void OnPageSelseTed(int index);
}
