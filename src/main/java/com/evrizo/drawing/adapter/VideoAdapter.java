package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b;
import com.bumptech.glide.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    /**
     * Shows tab3_default while the cover loads or if it fails to load.
     */
    @Override
    protected void i(@NonNull BaseViewHolder holder, VideoModel item) {
        ((h_2) b.u(p())
                .r(item.getImg())
                .Q(R.mipmap.tab3_default))
                .p0((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title,item.getTitle());
    }
}
