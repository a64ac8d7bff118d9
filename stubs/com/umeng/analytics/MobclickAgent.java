// Stand-in for the Umeng analytics agent (not served by any registry): does nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    /**
     * Does nothing here, unlike Umeng, which sets the page collection mode.
     */
    public static void setPageCollectionMode(PageMode mode) {}
}
