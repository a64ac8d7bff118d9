/*
 * Feeds a staggered grid of images, each with tags and a count. super.onBindViewHolder runs
 * convert first, which starts a Glide load at the view's own size and sets the text. The override
 * then sets the image height by position and loads the same image again at that height.
 */
package com.evrizo.drawing.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.data.RandomUtil;
import com.evrizo.drawing.entity.DataModel;

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper,int position) {
        super.onBindViewHolder(helper, position);
        ImageView iv = helper.findView(R.id.iv);
        //瀑布流
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; any other layout
        // manager gives a ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams ivParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView
                .getLayoutParams();
        // Positions 1 and 2 of every group of four are short (121 dp) and positions 0 and 3 are
        // tall (247 dp); for example, rows 5 and 6 are short and rows 4 and 7 are tall.
        if (position % 4 == 1 || position % 4 == 2) {
            layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 121);
        } else {
            layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 247);
        }
        iv.setLayoutParams(layoutParams);
        // The image is loaded a second time, after convert() has run in super, and this time it is sized
        // to the chosen height.
        helper.itemView.setLayoutParams(ivParams);
        Glide.with(getContext())
                .load(getItem(position).img)
                .placeholder(R.mipmap.ic_launcher)
                .override(layoutParams.width, layoutParams.height)
                .into(iv);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.iv));
        holder.setText(R.id.tags, item.tags);
        // RandomUtil.randomInt(10, 50) is called on every bind, so a row that scrolls away and
        // back shows a different number.
        holder.setText(R.id.count, "" + RandomUtil.randomInt(10, 50));
    }
}
