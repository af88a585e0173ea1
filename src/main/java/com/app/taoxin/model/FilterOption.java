package com.app.taoxin.model;

/**
 * One choice of a store-list filter section (delivery way, discount, store service): id, name, icon and
 * remark; toString gives the id, the value the list request sends (services are comma-joined).
 */
public class FilterOption {
    private String id;
    private String name;
    private String icon;
    private String remark;

    public FilterOption(String id, String name, String icon, String remark) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /** The value a filter sends, the id. */
    public String getValue() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        return id;
    }
}
