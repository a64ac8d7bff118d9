/*
 * Declares a final holder class with no members that cannot be instantiated.
 */
package com.zhouwei.mzbanner;

public final class R$drawable {

     private R$drawable() {
     }
}
