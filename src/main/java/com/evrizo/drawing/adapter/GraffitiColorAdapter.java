/*
 * Shows each color from WallpaperCatalog.getPaletteColors() as a swatch and marks the selected
 * one, which starts as the first color.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.data.WallpaperCatalog;

/**
 * 涂鸦调色板
 */
public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, WallpaperCatalog.getPaletteColors());
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.v_item, item);
        // The mark is visible only when the position found for this color value equals
        // selectedPosition.
        helper.setVisible(R.id.qiv2_item,getItemPosition(item) == selectedPosition);

    }
}
