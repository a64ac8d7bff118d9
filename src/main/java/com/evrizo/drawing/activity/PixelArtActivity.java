/*
 * Lets the user paint a 20-column grid of cells by picking a color from a horizontal palette and
 * tapping cells, then saves the grid as an image. selectedColor is the state shared between the
 * two lists: palette taps set it and cell taps copy it into the tapped ColorModel. Saving asks for
 * storage permission, snapshots the grid view, stores the bitmap, refreshes the media index and
 * closes the screen.
 */
package com.evrizo.drawing.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.BitmapUtils;
import com.melrivel.pickmedialib.utils.MediaUtils;
import com.melrivel.pickmedialib.utils.permission.PermissionUtils;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.App;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.GraffitiColorAdapter;
import com.evrizo.drawing.adapter.PixelAdapter;
import com.evrizo.drawing.data.WallpaperCatalog;
import com.evrizo.drawing.entity.ColorModel;

public class PixelArtActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView    list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recycler_graffiti_color)
    RecyclerView    recycler_color;

    /**
     * Color applied to the next tapped cell; it starts as the first palette color.
     */
    private int selectedColor;

    private void setupColorList() {
        GraffitiColorAdapter graffitiColorAdapter = new GraffitiColorAdapter();
        recycler_color.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,
                false));
        recycler_color.setAdapter(graffitiColorAdapter);
        graffitiColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            onColorItemClick(graffitiColorAdapter, adapter, view, position);
        });
    }

    private void setupPixelGrid() {
        PixelAdapter pixelAdapter = new PixelAdapter();
        // 20 cells per row; the cell models come from ColorModel.getCells().
        list.setLayoutManager(new GridLayoutManager(mActivity, 20));
        list.setAdapter(pixelAdapter);
        pixelAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPixelItemClick(pixelAdapter, adapter, view, position);
        });
        pixelAdapter.setList(ColorModel.getCells());
    }

    private void onSaveClick(View view) {
        // Saving runs only after WRITE_EXTERNAL_STORAGE is granted; a denial leaves the screen
        // open with nothing saved.
        PermissionUtils.requestPermission(mActivity, "保存图片", new PermissionUtils.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                PixelArtActivity.this.saveImage();
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onColorItemClick(GraffitiColorAdapter adapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The color changes only when setSelectedPosition returns true; otherwise the previous
        // color stays.
        if (adapter.setSelectedPosition(position)) {
            selectedColor = adapter.getItem(position);
        }
    }

    private void onPixelItemClick(PixelAdapter adapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        ColorModel colorModel = adapter.getItem(position);
        // Changing the model and notifying only that position redraws just the tapped cell.
        colorModel.mColor = selectedColor;
        adapter.notifyItemChanged(position);
    }

    private void saveImage() {
        // The image is a snapshot of the grid view as drawn, saved under the app's pictures path;
        // the returned path goes to the media refresh so galleries can list the file.
        Bitmap bitmap = BitmapUtils.viewToBitmap(list);
        String path = BitmapUtils.saveBitmap(mActivity, bitmap, App.getInstance().getPicturesPath());
        MediaUtils.refreshMedia(mActivity, path);
        showToast("保存成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pixeart;
    }

    @Override
    protected void initData() {
        topbar.setTitle("抽象画");
        topbar.addRightTextButton("保存", R.id.top_bar_left_text).setOnClickListener(view -> {
            onSaveClick(view);
        });
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });

        // Needs a non-empty palette; it is set before the lists are built so the first cell tap
        // already has a color.
        selectedColor = WallpaperCatalog.getPaletteColors().get(0);

        setupPixelGrid();
        setupColorList();
    }
}
