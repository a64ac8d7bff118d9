/*
 * Keeps two layers: a bitmap that holds every finished stroke and a Path for the stroke under the
 * finger. Touch events extend the path, and lifting the finger paints it into the bitmap through
 * its canvas and then clears it. onDraw shows the bitmap with the live path on top. The bitmap is
 * rebuilt whenever the view is resized, and getBitmap returns that same bitmap object.
 */
package com.evrizo.drawing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drawing surface: strokes follow the finger and are drawn into a white bitmap the size of the view.
 */
public class DoodleView extends View {

    /**
     * One paint serves both the live path and the bitmap, so a colour or size change in the middle
     * of a stroke also applies to that stroke.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.RED);
        // Red with a 6 px stroke until setColor or setSize is called.
        paint.setStrokeWidth(6);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setSize(float size) {
        paint.setStrokeWidth(size);
    }

    /** The drawing with all finished strokes. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new size starts a new, white drawing.
        bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        // The bitmap is at least 1 x 1 because createBitmap throws on a zero width or height.
        // Erasing it to white gives a saved PNG a white background instead of transparent pixels.
        bitmap.eraseColor(Color.WHITE);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas c) {
        // The bitmap is null until the first layout gives the view a size.
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without movement still leaves a dot.
                path.lineTo(x + 0.1f, y);
                // A stroke that ends before the view has a size is dropped.
                if (canvas != null) {
                    canvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the later MOVE and UP events arrive here.
        return true;
    }
}
