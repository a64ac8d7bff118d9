/*
 * Holds two fixed int constants, reached statically because the private constructor blocks
 * instantiation.
 */
package com.zhouwei.mzbanner;

public final class R$layout {

        private R$layout() {
        }

    public static final int firstLayoutValue = 2131427490;
   
    public static final int secondLayoutValue = 2131427491;

}
