package com.app.taoxin.list;

import com.daltetia.common.proto.SUser;

/** A row of the friend list: the friend, the id it is deleted by, and the first letter it is sorted and indexed under. */
public class ContactItem {
    private SUser user;
    private String name;
    private String letter;

    public SUser getUser() {
        return user;
    }

    public void setUser(SUser user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
