package com.melrivel.pickmedialib;

/**
 * The library's back icon: the app's back arrow.
 */
public final class R$mipmap {
    /**
     * Points at the app's mipmap, so replacing that icon changes this one too.
     */
    public static final int ic_back = com.szenuo.anuyca.ghad.R.mipmap.ic_back;
}
