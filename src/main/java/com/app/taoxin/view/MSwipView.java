/*
 * A SwipMoreView whose swipe views and allowed directions are plain fields: the overrides
 * moreView, swipView, swipLeftAble and swipRightAble return whatever the setters stored. Both
 * directions start disabled and both views start null, so until the setters run the overrides
 * return false and null.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mdx.framework.widget.SwipMoreView;

public class MSwipView extends SwipMoreView {

    private View vMore, vSwip;
    private boolean swipRightEnabled = false;
    private boolean swipLeftEnabled = false;

    public View getVmore() {
        return vMore;
    }

    /**
     * 滑动后触发的view
     */
    public View getVswip() {
        return vSwip;
    }

    @Override
    public View moreView() {
        return vMore;
    }

    public void setSwipLeftAble(boolean swipLeftEnabled) {
        this.swipLeftEnabled = swipLeftEnabled;
    }

    public void setSwipRightAble(boolean swipRightEnabled) {
        this.swipRightEnabled = swipRightEnabled;
    }

    /**
     * getVmore and moreView both return this same field.
     */
    public void setVmore(View vMore) {
        this.vMore = vMore;
    }

    public void setVswip(View vSwip) {
        this.vSwip = vSwip;
    }

    @Override
    public boolean swipLeftAble() {
        return swipLeftEnabled;
    }

    @Override
    public boolean swipRightAble() {
        return swipRightEnabled;
    }

    @Override
    public View swipView() {
        return vSwip;
    }

    public MSwipView(Context context) {
        super(context);
    }

    public MSwipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MSwipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
