// Stand-in for Anko's startActivity helper (not served by any registry).
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    /** Starts cls with the pairs as extras (Serializable or Parcelable values). */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> cls, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, cls);
        for (Pair<String, ?> p : params) {
            if (p.getSecond() instanceof Parcelable) {
                intent.putExtra(p.getFirst(), (Parcelable) p.getSecond());
            } else {
                intent.putExtra(p.getFirst(), (Serializable) p.getSecond());
            }
        }
        ctx.startActivity(intent);
    }
}
