package com.app.taoxin.list;

import com.daltetia.fx.proto.MCity;

import java.util.ArrayList;
import java.util.List;

/** The cities whose names start with one letter (A-Z), a section of the city list. */
public class CityGroup {
    private String letter = "";
    private final List<MCity> cities = new ArrayList<MCity>();

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<MCity> getCities() {
        return cities;
    }
}
