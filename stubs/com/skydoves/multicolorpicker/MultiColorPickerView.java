// Stand-in for the multicolorpicker library's picker view (not served by any registry): draws the
// palette scaled to the view and reports the palette pixel under the finger.
package com.skydoves.multicolorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.multicolorpicker.d.a;

public class MultiColorPickerView extends View {
    private Drawable palette;
    private Drawable selector;
    private a listener;
    private float selectorX = -1;
    private float selectorY;

    public MultiColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaletteDrawable(Drawable drawable) {
        palette = drawable;
        invalidate();
    }

    /** Sets the selector drawn at the picked point and the listener told each picked colour. */
    public void i(Drawable selectorDrawable, a colorListener) {
        selector = selectorDrawable;
        listener = colorListener;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (palette != null) {
            palette.setBounds(0, 0, getWidth(), getHeight());
            palette.draw(canvas);
        }
        if (selector != null && selectorX >= 0) {
            int w = selector.getIntrinsicWidth() / 2;
            int h = selector.getIntrinsicHeight() / 2;
            selector.setBounds((int) selectorX - w, (int) selectorY - h, (int) selectorX + w, (int) selectorY + h);
            selector.draw(canvas);
        }
    }

    /** DOWN and MOVE inside the palette bitmap pick the pixel there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)
                || !(palette instanceof BitmapDrawable) || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        Bitmap bitmap = ((BitmapDrawable) palette).getBitmap();
        int x = (int) (event.getX() * bitmap.getWidth() / getWidth());
        int y = (int) (event.getY() * bitmap.getHeight() / getHeight());
        if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
            int color = bitmap.getPixel(x, y);
            selectorX = event.getX();
            selectorY = event.getY();
            invalidate();
            if (listener != null) {
                listener.a(new ColorEnvelope(color, String.format("%06X", color & 0xFFFFFF),
                        new int[]{Color.red(color), Color.green(color), Color.blue(color)}));
            }
        }
        return true;
    }
}
