package com.daltetia.shoppingcar.view;

/**
 * Hands a shown dialog (or another result) back to the code that asked for it, see
 * CartHelper.showCustomDialog.
 */
public interface DialogCallback {
    void onCallback(Object object);
}
