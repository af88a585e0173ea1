/*
 * Single-method callback that receives one untyped value through setValue.
 */
package com.daltetia.psocial.view;

public interface ValueCallback {
    void setValue(Object data);
}
