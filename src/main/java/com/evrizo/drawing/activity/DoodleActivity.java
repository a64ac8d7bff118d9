package com.evrizo.drawing.activity;

import android.app.Activity;
import android.content.Intent;

import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.view.ColorPickerDialog;

/**
 * 涂鸦 with a free colour choice (ColorPickerDialog); otherwise the same screen as DoodleActivityTwo.
 */
public class DoodleActivity extends DoodleActivityTwo {

    /**
     * start is reached through this shared instance, as DoodleActivity.Companion.start(activity,
     * type).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void start(Activity activity, int type) {
            activity.startActivity(new Intent(activity, DoodleActivity.class).putExtra("type", type));
        }
    }

    /**
     * The parent's initPaint is not called, so the colour button stays visible and the paint keeps
     * DoodleView's defaults until a colour is chosen.
     */
    @Override
    protected void initPaint() {
        // One listener serves both a restored picker and new ones.
        ColorPickerDialog.OnColorSelectedListener listener = color -> doodle.setColor(color);
        // A picker recreated with the activity has lost its listener; it gets this one's.
        ColorPickerDialog shown = (ColorPickerDialog) getSupportFragmentManager().findFragmentByTag("color");
        if (shown != null) {
            shown.setOnColorSelectedListener(listener);
        }
        // The tag "color" must match the findFragmentByTag lookup above.
        findViewById(R.id.color_btn).setOnClickListener(view -> new ColorPickerDialog()
                .setColor(doodle.getColor())
                .setOnColorSelectedListener(listener)
                .show(getSupportFragmentManager(), "color"));
    }
}
