/*
 * A plain holder of one palette row, with setters for every column but getters only for the id and
 * colors.
 */
package com.evrizo.drawing.entity;

/**
 * A row of the palette table; colors is a comma-separated list of "#rrggbb" strings.
 */
public class PaletteModel {
    private int paletteId;
    private String title;
    /**
     * Kept as one string; HomeColorListActivity splits it on commas, so the order in the string is
     * the order of the list.
     */
    private String colors;
    private int isFavorite;
    private String keywords;
    private int groupIndex;
    private String keywordsPinyin;
    private String keywordsEn;

    public int getPaletteId() {
        return paletteId;
    }

    public void setPaletteId(int paletteId) {
        this.paletteId = paletteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setKeywordsPinyin(String keywordsPinyin) {
        this.keywordsPinyin = keywordsPinyin;
    }

    public void setKeywordsEn(String keywordsEn) {
        this.keywordsEn = keywordsEn;
    }
}
