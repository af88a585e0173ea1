/*
 * Returns the conversation-list intent of the kit LoginSampleHelper holds, or of the library's
 * default kit before any initIMKit.
 */
package com.taobao.openimui.sample;

import android.app.Activity;
import android.content.Intent;

/** Opens the logged-in user's conversation list. */
public class OpenConversationSampleHelper {
    public static Intent getOpenConversationListIntent_Sample(Activity activity) {
        return LoginSampleHelper.getInstance().getIMKit().getConversationActivityIntent();
    }
}
