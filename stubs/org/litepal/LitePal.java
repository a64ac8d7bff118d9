// Stand-in for LitePal's setup (not served by any registry): keeps the application context; the
// ORM itself is not used.
package org.litepal;

import android.content.Context;

public class LitePal {
    static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
