package com.evrizo.drawing.entity;

/**
 * A row of the bzmodel table: image URL and tags.
 */
public class DataModel {
    /**
     * Public fields, read and written directly.
     */
    public String img;
    public String tags;
}
