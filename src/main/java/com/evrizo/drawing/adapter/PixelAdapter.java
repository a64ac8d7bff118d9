/*
 * Shows each ColorModel as a solid colored cell in the item_piexl layout, painted from its mColor
 * field; the adapter holds no state of its own.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.entity.ColorModel;

public class PixelAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

    public PixelAdapter() {
        super(R.layout.item_piexl);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColorModel item) {
        holder.setBackgroundColor(R.id.iv,item.mColor);
    }
}
