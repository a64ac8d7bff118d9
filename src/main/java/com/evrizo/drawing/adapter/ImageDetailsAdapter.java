/*
 * Backs a sliding pager of images, each loaded by Glide from its string into a zoomable PhotoView.
 * setImages copies the given strings into the adapter's own list and redraws every page.
 * onItemClick, overridden from BaseSlidingAdapter, records the tapped image as currentImage and
 * passes it to the listener if one is set.
 */
package com.evrizo.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import uk.co.senab.photoview.PhotoView;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.view.wallpaper.BaseSlidingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {
    private List<String> images;
    private Context context;
    private OnImageClickListener listener;
    /**
     * Null until the first tap; it follows taps, not the page currently shown.
     */
    private String currentImage;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.photo_view);
        }
    }

    public ImageDetailsAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }


    @Override
    public void onItemClick(int position, View view) {
        // Assumes position is within the list; an out-of-range value throws
        // IndexOutOfBoundsException.
        String image = images.get(position);
        currentImage = image;
        if (listener != null) {
            listener.onImageClick(image);
        }
    }

    public String getCurrentImage() {
        return currentImage;
    }

    @NonNull
    @Override
    public ImageDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the page its layout params without attaching it; the
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageDetailsAdapter.ViewHolder holder, int position) {
        // Glide's disk cache is not used for these loads, so a page not held in memory is fetched
        // from its source again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide
                .with(context)
                .load(images.get(position))
                .apply(options)
                .into(holder.photoView);
    }

    public void setImages(List<String> images) {
        // Copies into the existing list, so later changes to the caller's list do not reach the
        // adapter; passing null throws NullPointerException after the clear.
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public interface OnImageClickListener {
        void onImageClick(String url);
    }
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

}
