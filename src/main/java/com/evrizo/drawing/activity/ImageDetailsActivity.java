/*
 * Shows the URL list from the "urls" extra in a ViewPager2 through ImageDetailsAdapter, then jumps
 * to the page given by the "index" extra. The Companion's start packs these two extras for
 * callers. The back button only finishes.
 */
package com.evrizo.drawing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.ImageDetailsAdapter;

import java.util.ArrayList;

/**
 * A swipeable full-screen pager of images, opened at a given position.
 */
public class ImageDetailsActivity extends AdActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Opens the pager at index. A context that is not an activity starts it in a new task.
         */
        public final void start(Context context, int index, ArrayList<String> urls) {
            Intent intent = new Intent(context, ImageDetailsActivity.class);
            intent.putExtra("index", index);
            intent.putStringArrayListExtra("urls", urls);
            // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added for such contexts.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_details;
    }

    @Override
    protected void initData() {
        ViewPager2 pager = findViewById(R.id.pager);
        ImageDetailsAdapter adapter = new ImageDetailsAdapter(this);
        pager.setAdapter(adapter);
        // The images are set before the jump so that the pager has pages to move to.
        adapter.setImages(getIntent().getStringArrayListExtra("urls"));
        // smoothScroll is false, so the pager opens straight on the page instead of animating past
        // the earlier ones.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}
