/*
 * Click listener that forwards each click on the submit button to the owning CommentDialogHolder's
 * onSubmitClick; instances come only from the static of factory.
 */
package com.app.taoxin.item;

import android.view.View;

final class CommentSubmitListener implements View.OnClickListener {
    private final CommentDialogHolder holder;

    private CommentSubmitListener(CommentDialogHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener of(CommentDialogHolder holder) {
        return new CommentSubmitListener(holder);
    }

    @Override
    public void onClick(View v) {
        this.holder.onSubmitClick(v);
    }
}
