package com.daltetia.social.yuehui.view;

/** Opens the app's page of a store by its id (set by the app). */
public interface EmojiView {
    void openStore(Object storeId);
}
