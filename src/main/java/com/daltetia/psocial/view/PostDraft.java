package com.daltetia.psocial.view;

/**
 * Seven text fields that all start as empty strings, so none is null unless a setter passes null.
 * Only text2 and text3 have getters.
 */
public class PostDraft {
    String text1 = "", text2 = "", text3 = "", text4 = "", text5 = "",
            text6 = "", text7 = "";

    public String getText2() {
        return text2;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText3() {
        return text3;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }
}
