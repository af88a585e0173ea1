/*
 * Plain mutable bean with a getter and setter per field and no checks; unset strings read as null
 * and sortOrder as 0.
 */
package com.app.taoxin.model;

/**
 * 首页图标菜单的一项: 标题、图标 (subtitle)、跳转类型 (sortOrder) 和跳转值 (imageUrl)
 */
public class CatalogItem {
    private String title;
    private String subtitle;
    /**
     * Despite its name this holds the jump type, per the class comment, so sorting by it would
     * sort by type.
     */
    private int sortOrder;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
