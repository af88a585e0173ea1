package com.app.taoxin.list;

import java.util.Comparator;

/** Orders city groups by their letter, A to Z. */
public class GroupComparator implements Comparator<CityGroup> {
    @Override
    public int compare(CityGroup a, CityGroup b) {
        return a.getLetter().compareTo(b.getLetter());
    }
}
