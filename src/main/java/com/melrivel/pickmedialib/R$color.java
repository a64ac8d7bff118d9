/*
 * Maps each of the library's colour ids to the app's resource id of the same name, so library code
 * that reads these constants gets the app's colours.
 */
package com.melrivel.pickmedialib;

/**
 * The library's colour ids, merged into the app's R.
 */
public final class R$color {
    public static final int title_color = com.szenuo.anuyca.ghad.R.color.title_color;
    public static final int subtitle_color = com.szenuo.anuyca.ghad.R.color.subtitle_color;
    public static final int normal_color = com.szenuo.anuyca.ghad.R.color.normal_color;
    public static final int status_color = com.szenuo.anuyca.ghad.R.color.status_color;
    public static final int check_color = com.szenuo.anuyca.ghad.R.color.check_color;
}
