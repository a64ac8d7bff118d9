/*
 * Lists model images by drawable resource id and marks the chosen one; selection starts at -1, so
 * no row is marked until setSelectedPosition picks one.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ModelAdapter(List<Integer> data) {
        super(R.layout.item_model, data);
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
        helper.setVisible(R.id.v_item,getItemPosition(item) == selectedPosition);

    }
}
