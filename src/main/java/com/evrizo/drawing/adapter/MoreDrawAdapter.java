/*
 * Shows drawable resource ids as images in the item_draw layout, one per row; the constructor
 * passes no items, so they must be supplied later.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;

public class MoreDrawAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MoreDrawAdapter() {
        super(R.layout.item_draw);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv,item);
    }
}
