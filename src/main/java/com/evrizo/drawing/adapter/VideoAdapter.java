/*
 * Lists videos as a cover image and a title taken from each VideoModel.
 */
package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
        // The cover comes from getImg(); tab3_default shows in place of the recycled row's old
        // image until the load finishes.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.tab3_default)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title,item.getTitle());
    }
}
