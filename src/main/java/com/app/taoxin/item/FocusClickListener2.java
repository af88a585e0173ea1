/*
 * Click listener tied to one FocusHolder3 and one MFocus; a tap hands that focus and the tapped
 * view back to the holder's openTarget.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MFocus;

final class FocusClickListener2 implements View.OnClickListener {
    private final FocusHolder3 holder;
    private final MFocus focus;

    private FocusClickListener2(FocusHolder3 holder, MFocus focus) {
        this.holder = holder;
        this.focus = focus;
    }

    /**
     * The constructor is private, so this factory is the only way in, and each call makes a new
     * listener.
     */
    public static View.OnClickListener of(FocusHolder3 holder, MFocus focus) {
        return new FocusClickListener2(holder, focus);
    }

    @Override
    public void onClick(View view) {
        holder.openTarget(this.focus, view);
    }
}
