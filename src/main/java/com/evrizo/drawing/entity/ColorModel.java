package com.evrizo.drawing.entity;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell of the pixel grid.
 */
public class ColorModel {
    /**
     * Every cell starts white.
     */
    public int mColor = Color.WHITE;

    /**
     * A new list of the cells of the 20 x 20 pixel grid, all white.
     */
    public static List<ColorModel> getCells() {
        List<ColorModel> cells = new ArrayList<>();
        // 20 x 20 = 400 cells in one flat list.
        for (int i = 0; i < 20 * 20; i++) {
            cells.add(new ColorModel());
        }
        return cells;
    }
}
