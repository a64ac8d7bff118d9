/*
 * Lists colors given as hex strings, each as a swatch with its hex text and its red, green and
 * blue values. Two tap targets hand either form to one listener.
 */
package com.evrizo.drawing.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;

public final class HomeColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnColorClickListener colorListener;

    public HomeColorAdapter() {
        super(R.layout.item_home_color);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String hex) {
        baseViewHolder.setText(R.id.tv_hex,hex);
        int color = Color.parseColor(hex);
        // Masking and shifting pull each 8-bit channel out of the packed ARGB int, ignoring alpha;
        // for example, #3366CC gives 51, 102 and 204.
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = (color & 0x0000FF);
        baseViewHolder.setText(R.id.tv_rgb,red + "," + green + "," + blue);
        baseViewHolder.setBackgroundColor(R.id.view,color);
        // The listeners are set again on every bind, so a recycled row reports its current color.
        // view1 sends the hex string exactly as it was given.
        baseViewHolder.getView(R.id.view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Taps made before setColorListener is called do nothing.
                if(colorListener != null) {
                    colorListener.onColorClick(hex); 
                }
            }
        });
        // view2 sends the channel text, for example "51,102,204".
        baseViewHolder.getView(R.id.view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if(colorListener != null) {
                    colorListener.onColorClick(red + "," + green + "," + blue); 
                }
            }
        });
    }

    /**
     * Returns the adapter so the call can be chained right after construction.
     */
    public final HomeColorAdapter setColorListener(OnColorClickListener onColorClickListener) {
        this.colorListener = onColorClickListener;
        return this;
    }

    public interface OnColorClickListener {
        void onColorClick(String text);
    }
}
