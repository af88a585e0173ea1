package com.daltetia.psocial.model;

import java.io.Serializable;

/**
 * A label chip's check change: checked or not, the chip's position in its grid and its shown name.
 */
public class LabelSelectModel implements Serializable {
    private boolean checked;
    private int position;
    private String name;

    public LabelSelectModel(boolean checked, int position, String name) {
        this.checked = checked;
        this.position = position;
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
