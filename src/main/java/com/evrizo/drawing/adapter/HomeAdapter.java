/*
 * Shows each palette as four swatches, with the color strings beside them, parsed from the
 * comma-separated colors field of PaletteModel.
 */
package com.evrizo.drawing.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.entity.PaletteModel;

public class HomeAdapter extends BaseQuickAdapter<PaletteModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home_sub);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PaletteModel item) {
        String colors = item.getColors();
        // An empty or comma-free string leaves the row unbound, so a recycled view keeps whatever
        // it showed before.
        if (!TextUtils.isEmpty(colors) && colors.contains(",")) {
            // Expects at least four entries, each in a form Color.parseColor accepts, such as
            // "#FF0000,#00FF00,#0000FF,#FFFFFF". Fewer entries throw
            // ArrayIndexOutOfBoundsException, and unparsable text throws IllegalArgumentException.
            String[] split = colors.split(",");
            holder.setBackgroundColor(R.id.iv1, Color.parseColor(split[0]));
            holder.setBackgroundColor(R.id.iv2, Color.parseColor(split[1]));
            holder.setBackgroundColor(R.id.iv3, Color.parseColor(split[2]));
            holder.setBackgroundColor(R.id.iv4, Color.parseColor(split[3]));
            holder.setText(R.id.tv1, split[0]);
            holder.setText(R.id.tv2, split[1]);
            holder.setText(R.id.tv3, split[2]);
            holder.setText(R.id.tv4, split[3]);
        }
    }
}
