package com.melrivel.pickmedialib;

/**
 * The library's back icon: QMUI's top bar back drawable, merged into the app's R.
 */
public final class R$mipmap {
    public static final int ic_back = com.szenuo.anuyca.ghad.R.drawable.qmui_icon_topbar_back;
}
