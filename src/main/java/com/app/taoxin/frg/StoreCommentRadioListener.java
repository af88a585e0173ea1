/*
 * A listener for selection changes in a RadioGroup, bound to one FrgStoreComment; the group and
 * the checked button's id go to _lambda$findVMethod$0.
 */
package com.app.taoxin.frg;

import android.widget.RadioGroup;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreCommentRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final FrgStoreComment comment;

    private StoreCommentRadioListener(FrgStoreComment comment) {
        this.comment = comment;
    }

    public static RadioGroup.OnCheckedChangeListener create(FrgStoreComment comment) {
        return new StoreCommentRadioListener(comment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group's selection is cleared, so the handler must accept that
        // value.
        comment._lambda$findVMethod$0(group, checkedId);
    }
}
