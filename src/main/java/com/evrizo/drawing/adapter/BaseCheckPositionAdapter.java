/*
 * Base for list adapters that mark a single selected row; subclasses compare each row with
 * selectedPosition in convert to draw the mark.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Starts at 0 unless a subclass sets it; for example, ModelAdapter uses -1 for no selection.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 获取选择的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选中项
     */
    public boolean setSelectedPosition(int position) {
        // Rejects out-of-range and unchanged positions and returns false. Otherwise it redraws
        // both the old and the new row so the mark moves; for example, going from 2 to 5 refreshes
        // rows 2 and 5.
        if(position < getItemCount() && position >= 0 && selectedPosition != position){
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
            return true;
        }
        return  false;
    }
}
