package com.daltetia.psocial.act;

import android.util.SparseArray;
import android.view.View;

import com.mdx.framework.activity.MActivity;

/**
 * Base of the module's own activities: they take their views' clicks, and cktm tells a repeated click on
 * the same view (within half a second) from a new one.
 */
public abstract class BaseAct extends MActivity implements View.OnClickListener {
    private final SparseArray<Long> lastClicks = new SparseArray<Long>();

    public void onClick(View v) {
    }

    /** True when the view with this id was clicked less than 500 ms ago (the click should be dropped). */
    public boolean cktm(int id) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(id);
        lastClicks.put(id, now);
        return last != null && now - last < 500;
    }
}
