package com.daltetia.psocial.view;

/**
 * Hands one value back to whoever opened a dialog or a list: the shown Dialog (ReplyUtils.showDialog,
 * DeleteItem), a checked label (TagCheckHolder), a list total (FriendTopicLoader).
 */
public interface DialogCallback {
    void onCallback(Object obj);
}
