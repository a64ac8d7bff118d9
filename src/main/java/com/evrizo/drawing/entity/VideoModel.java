/*
 * A read-only holder of an image string and a title; the class has no setters.
 */
package com.evrizo.drawing.entity;

public class VideoModel {
    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
