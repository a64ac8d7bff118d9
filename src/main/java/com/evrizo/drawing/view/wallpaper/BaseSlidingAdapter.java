/*
 * Sets the click listener each time a holder's view is attached to the window, so subclasses only
 * implement onItemClick. The position is read when the tap happens, not at bind time, so it stays
 * correct after items move.
 */
package com.evrizo.drawing.view.wallpaper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose item taps call onItemClick with the item's position.
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void onItemClick(int position, View view);

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            // A holder that is being removed reports NO_POSITION, and taps on it are ignored.
            if (position != RecyclerView.NO_POSITION) onItemClick(position, view);
        });
    }
}
