/*
 * Single-method callback that hands one untyped result object to its receiver.
 */
package com.daltetia.shoppingcar.callback;

public interface ObjectCallback {
    public void call(Object obj);
}
