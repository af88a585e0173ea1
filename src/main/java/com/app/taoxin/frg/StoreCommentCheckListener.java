/*
 * A checked-state listener for a CompoundButton, tied to one FrgStoreComment; each change passes
 * the button and its flag to _lambda$findVMethod$1.
 */
package com.app.taoxin.frg;

import android.widget.CompoundButton;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreCommentCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final FrgStoreComment comment;

    private StoreCommentCheckListener(FrgStoreComment comment) {
        this.comment = comment;
    }

    public static CompoundButton.OnCheckedChangeListener create(FrgStoreComment comment) {
        return new StoreCommentCheckListener(comment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is the button's new state after the change, as the framework reports it.
        comment._lambda$findVMethod$1(buttonView, isChecked);
    }
}
