/*
 * Reads the channel name from string resources; AdConfig reads the same resource to choose its
 * stored ad ids.
 */
package com.evrizo.drawing.entity;

import com.evrizo.drawing.App;
import com.szenuo.anuyca.ghad.R;

public class ChannelIdConfig {
    /**
     * The app's channel name (R.string.channel).
     */
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
