package com.app.taoxin.model;

import java.util.ArrayList;
import java.util.List;

/** A titled group of filter choices (e.g. "配送方式" with its options). */
public class Section {
    private String name;
    private List<FilterOption> items = new ArrayList<FilterOption>();

    public Section(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<FilterOption> getItems() {
        return items;
    }

    public void addItem(FilterOption item) {
        items.add(item);
    }
}
