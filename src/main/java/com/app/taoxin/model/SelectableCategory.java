package com.app.taoxin.model;

import com.daltetia.common.proto.MStoreCate;

/** A store category row of a single-choice list, with whether it is the chosen one. */
public class SelectableCategory {
    private final MStoreCate category;
    private boolean selected;

    public SelectableCategory(MStoreCate category, boolean selected) {
        this.category = category;
        this.selected = selected;
    }

    public MStoreCate getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
