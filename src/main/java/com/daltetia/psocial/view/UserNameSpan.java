/*
 * Clickable text span that passes its stored user id to ReplyUtils.notifyCallback when tapped.
 */
package com.daltetia.psocial.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltetia.psocial.ReplyUtils;

public class UserNameSpan extends ClickableSpan {
    private String userId;
    private Context context;

    public UserNameSpan(String userId, Context context) {
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ReplyUtils.notifyCallback(context, userId);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Has no super call, so the span also skips ClickableSpan's link coloring and keeps the
        // text's own color.
        ds.setUnderlineText(false);
    }

}
