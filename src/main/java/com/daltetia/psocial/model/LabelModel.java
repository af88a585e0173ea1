package com.daltetia.psocial.model;

import java.io.Serializable;

/**
 * A topic label as the create screen hands it on: its title and the id the server gave it.
 */
public class LabelModel implements Serializable {
    private String title;
    private String id;

    public LabelModel(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
