/*
 * Shows each palette as one radial gradient through its four colors, with the four color strings
 * listed as text beneath.
 */
package com.evrizo.drawing.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.entity.PaletteModel;

public class HomeAdapter2 extends BaseQuickAdapter<PaletteModel, BaseViewHolder> {

    public HomeAdapter2() {
        super(R.layout.item_home2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PaletteModel item) {
        String colors = item.getColors();
        // The same guard as the plain palette list: rows without a comma-separated string are not
        // bound, and fewer than four entries throw on indexing.
        if (!TextUtils.isEmpty(colors) && colors.contains(",")) {
            String[] split = colors.split(",");

            int colorStart = Color.parseColor(split[0]);
            int colorCenter1 = Color.parseColor(split[1]);
            int colorCenter2 = Color.parseColor(split[2]);
            int colorEnd = Color.parseColor(split[3]);

            // For a radial gradient the first color sits at the center and the last at the rim, so
            // the order of the stored colors sets the rings from the inside out.
            int[] colorsArray = new int[]{colorStart, colorCenter1, colorCenter2, colorEnd};
            GradientDrawable radialGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsArray);
            // Switching the type to radial makes the constructor's LEFT_RIGHT orientation
            // irrelevant; the radius and center below define the shape.
            radialGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // The radius is in pixels, so the gradient reaches its last color 300 px from the
            // center, which sits at the middle of the view.
            radialGradient.setGradientRadius(300);
            radialGradient.setGradientCenter(0.5f, 0.5f);

            holder.getView(R.id.view).setBackground(radialGradient);

            holder.setText(R.id.tv1, split[0]);
            holder.setText(R.id.tv2, split[1]);
            holder.setText(R.id.tv3, split[2]);
            holder.setText(R.id.tv4, split[3]);
        }
    }
}
