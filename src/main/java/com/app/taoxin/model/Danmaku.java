package com.app.taoxin.model;

/** One line of the red-packet ticker on the map screen: the grabber's head image and the text. */
public class Danmaku {
    public String img;
    public String text;
}
