package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b;
import com.bumptech.glide.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;

public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    /**
     * Shows the launcher icon until the image at the URL has loaded, and if it fails to load.
     */
    @Override
    protected void i(@NonNull BaseViewHolder holder, String item) {
        ((h_2) b.u(p())
                .r(item)
                .Q(R.mipmap.ic_launcher))
                .p0((ImageView) holder.findView(R.id.img));
    }
}
