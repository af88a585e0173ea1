/*
 * Click listener that forwards each click on the cancel button to the owning CommentDialogHolder's
 * onCancelClick; instances come only from the static of factory.
 */
package com.app.taoxin.item;

import android.view.View;

final class CommentCancelListener implements View.OnClickListener {
    private final CommentDialogHolder holder;

    private CommentCancelListener(CommentDialogHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener of(CommentDialogHolder holder) {
        return new CommentCancelListener(holder);
    }

    @Override
    public void onClick(View v) {
        this.holder.onCancelClick(v);
    }
}
