/*
 * Holds two fixed int constants; the private constructor stops anyone creating instances.
 */
package com.zhouwei.mzbanner;

public final class R$id {

     private R$id() {
     }
   
   public static final int firstIdValue = 2131230811;
   
   public static final int secondIdValue = 2131231179;
   
}
