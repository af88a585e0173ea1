package com.daltetia.shoppingcar.model;

import java.io.Serializable;

/**
 * Every field starts as an empty string, so an unset field reads as "" rather than null. Only
 * value and address have a getter.
 */
public class CartItemInfo implements Serializable {
    String code = "";
    String name = "";
    String value = "";
    String label = "";
    String note = "";
    String extra = "";
    String tag = "";
    // A place picked in the app's address picker (FraAddressChoose): a geocoder POI.
    String id = "";
    String title = "";
    String address = "";
    String category = "";
    String lat = "";
    String lng = "";
    String distance = "";

    public String getAddress() {
        return address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
