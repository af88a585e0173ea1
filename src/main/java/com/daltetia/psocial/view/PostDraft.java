package com.daltetia.psocial.view;

/**
 * Seven text fields that all start as empty strings, so none is null unless a setter passes null.
 * Only title and address have getters.
 */
public class PostDraft {
    String id = "", title = "", address = "", category = "", lat = "",
            lng = "", distance = "";

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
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
}
