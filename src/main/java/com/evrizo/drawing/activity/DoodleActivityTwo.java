/*
 * Hosts a DoodleView under a top bar with back and save buttons. initData wires the views and then
 * calls initPaint, the one step a subclass replaces to set up the paint and the colour button.
 * Saving writes the drawing's bitmap into the app's pictures folder, hands the file path back to
 * the caller as the activity result and finishes.
 */
package com.evrizo.drawing.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.hzw.doodle.g_2;

import com.melrivel.pickmedialib.BitmapUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.App;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.view.DoodleView;

/**
 * 涂鸦 with the colour and stroke size of the given params; 保存 returns the PNG's "path".
 */
public class DoodleActivityTwo extends AdActivity {

    /**
     * Set in initData before initPaint runs, so every initPaint override can use it.
     */
    protected DoodleView doodle;

    /**
     * The params parcelable carries the stroke colour and size that initPaint reads; requestCode
     * comes back with the "path" result.
     */
    public static void start(Activity activity, g_2 params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivityTwo.class);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("涂鸦");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        findViewById(R.id.save).setOnClickListener(view -> save());
        doodle = findViewById(R.id.doodle);
        // Must come after doodle is found, since each initPaint configures it.
        initPaint();
    }

    /** The paint comes from the params; there is no colour choice here. */
    protected void initPaint() {
        g_2 params = getIntent().getParcelableExtra("params");
        // params.l is applied as the colour and params.i as the stroke width; this screen needs
        // the "params" extra to be present.
        doodle.setColor(params.l);
        doodle.setSize(params.i);
        findViewById(R.id.color_btn).setVisibility(View.GONE);
    }

    private void save() {
        // saveBitmap returns null when the write fails, and that null is what goes back as "path";
        // the toast and result still follow.
        String path = BitmapUtils.saveBitmap(this, doodle.getBitmap(), App.getInstance().getPicturesPath());
        showToast("保存成功");
        setResult(RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }
}
