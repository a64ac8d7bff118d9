/*
 * Lists single color strings that Color.parseColor accepts, each as a swatch labeled with its
 * string; an unparsable string throws when its row is bound.
 */
package com.evrizo.drawing.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;

public class HomeAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeAdapter3() {
        super(R.layout.item_home3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setBackgroundColor(R.id.iv1, Color.parseColor(item));
        holder.setText(R.id.tv, item);
    }
}
