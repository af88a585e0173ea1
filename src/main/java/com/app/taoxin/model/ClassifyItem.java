package com.app.taoxin.model;

/**
 * One row of a category or sort list (store list filters, category grids): the code sent to the server,
 * the name shown, an image (url or, for fixed rows such as "全部", a drawable id), a count and a kind.
 */
public class ClassifyItem {
    private String code;
    private String title;
    private String imageUrl;
    private Integer num;
    private String param;
    private int type;
    private int imageRes;

    /** A sort row: code, name and drawable. */
    public ClassifyItem(String code, String title, Integer imageRes) {
        this(code, title, "", 0, "", 0, imageRes == null ? 0 : imageRes);
    }

    public ClassifyItem(String code, String title, String imageUrl, Integer num, String param, int type, int imageRes) {
        this.code = code;
        this.title = title;
        this.imageUrl = imageUrl;
        this.num = num;
        this.param = param;
        this.type = type;
        this.imageRes = imageRes;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getNum() {
        return num;
    }

    public String getParam() {
        return param;
    }

    /** 0: a fixed row drawn from getImageRes, 1: a row from the server drawn from getImageUrl. */
    public int getType() {
        return type;
    }

    public int getImageRes() {
        return imageRes;
    }
}
