package com.daltetia.psocial.model;

import java.io.Serializable;

/**
 * The heading over search results: a title (null: the type's fixed heading) and the type (0 threads,
 * 1 topics).
 */
public class SearchTipModel implements Serializable {
    private String title;
    private int type;

    public SearchTipModel(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
