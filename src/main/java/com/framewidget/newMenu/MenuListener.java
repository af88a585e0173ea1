package com.framewidget.newMenu;

/** A tab screen of SlidingFragment: dataLoad_ICallback is called each time its tab is shown. */
public interface MenuListener {
    void dataLoad_ICallback();
}
