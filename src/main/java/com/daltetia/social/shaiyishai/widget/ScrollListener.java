package com.daltetia.social.shaiyishai.widget;

import android.widget.AbsListView;

/**
 * Between a page with a collapsing header (ObjectHomeAct) and its list pages: a page reports its list's
 * scroll and touch state, the host tells a page where the header stands so that it can line its list up.
 */
public interface ScrollListener {
    /** The header now covers scrollHeight pixels of a page whose header placeholder is headerHeight tall. */
    void adjustScroll(int scrollHeight, int headerHeight);

    /** The list of the page at pagerPosition scrolled. */
    void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
            int pagerPosition);

    /** A finger is on the list (true) or the list came to rest (false). */
    void onTouch(boolean isTouch);
}
