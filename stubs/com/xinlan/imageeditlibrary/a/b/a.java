// Stand-in for the image-edit library's edit history (not served by any registry): a list of
// bitmaps with a current position, undo/redo, and listeners told of every change.
package com.xinlan.imageeditlibrary.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a {
    public interface a_2 {
        void a(a history);
    }

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<a_2> listeners = new ArrayList<>();
    private int current = -1;

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    public void l(a_2 listener) {
        listeners.remove(listener);
    }

    /** Pushes a bitmap after the current one, dropping the redo entries. */
    public void j(Bitmap bitmap) {
        bitmaps.subList(current + 1, bitmaps.size()).clear();
        bitmaps.add(bitmap);
        current++;
        changed();
    }

    /** Undo: the previous bitmap, or null. */
    public Bitmap f() {
        if (!b()) return null;
        current--;
        changed();
        return bitmaps.get(current);
    }

    /** Redo: the next bitmap, or null. */
    public Bitmap g() {
        if (!c()) return null;
        current++;
        changed();
        return bitmaps.get(current);
    }

    public boolean b() {
        return current > 0;
    }

    public boolean c() {
        return current < bitmaps.size() - 1;
    }

    /** Clears the history (the bitmaps are not recycled; they may still be shown). */
    public void k() {
        bitmaps.clear();
        current = -1;
    }

    private void changed() {
        for (a_2 listener : new ArrayList<>(listeners)) listener.a(this);
    }
}
