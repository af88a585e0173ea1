/*
 * Single-method contract for anything that can be told to refresh.
 */
package com.daltetia.psocial.view;

public interface Refreshable {
    void refresh();
}
