/*
 * A mutable Serializable holder of one int and one string. They start at 0 and the empty string,
 * so getText returns null only after setText(null).
 */
package com.daltetia.psocial.model;

import java.io.Serializable;

public class ValueHolder implements Serializable {
    private int value = 0;
    private String text = "";

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
