package com.daltetia.shoppingcar.model;

import java.io.Serializable;

/**
 * Every field starts as an empty string, so an unset field reads as "" rather than null. Only
 * value has a getter.
 */
public class CartItemInfo implements Serializable {
    String code = "";
    String name = "";
    String value = "";
    String label = "";
    String note = "";
    String extra = "";
    String tag = "";

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
