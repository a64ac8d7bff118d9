/*
 * Shows wallpaper images whose strings come from WallpaperCatalog.getImageUrls(), read once when
 * the adapter is built. Each image is loaded by Glide into the QMUIRadiusImageView2 of its row.
 */
package com.evrizo.drawing.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.data.WallpaperCatalog;

public class WallpaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_wallpaper, WallpaperCatalog.getImageUrls());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // There is no placeholder, so the view has no image until the load completes.
        QMUIRadiusImageView2 imageView = helper.getView(R.id.qiv2_item);
        Glide.with(getContext())
                .load(item)
                .into(imageView);
    }
}
