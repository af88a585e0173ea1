package com.app.taoxin.list;

import java.util.Comparator;

/** Orders friend rows by their letter, A to Z, with "#" (not a letter) last. */
public class ContactComparator implements Comparator<ContactItem> {
    @Override
    public int compare(ContactItem a, ContactItem b) {
        boolean aHash = "#".equals(a.getLetter()), bHash = "#".equals(b.getLetter());
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        return a.getLetter().compareTo(b.getLetter());
    }
}
