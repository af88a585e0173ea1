/*
 * Callback that receives either one untyped value or a pair of them.
 */
package com.daltetia.shoppingcar.callback;

public interface PairCallback {
    public void call(Object t);
    public void callPair(Object a, Object b);
}
