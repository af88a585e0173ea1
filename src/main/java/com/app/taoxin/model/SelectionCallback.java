package com.app.taoxin.model;

/** Told the category (MStoreCate) a single-choice list moved its selection to. */
public interface SelectionCallback {
    void onSelected(Object category);
}
