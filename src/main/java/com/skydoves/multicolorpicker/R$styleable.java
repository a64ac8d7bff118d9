/*
 * Holds two static constants assigned in the static initializer: an int b set to 0 and a
 * one-element int array a.
 */
package com.skydoves.multicolorpicker;

public final class R$styleable {

  public static final int b;

  // styleable attribute ids
  public static final int[] a;

  static {
    b = 0;
    a = new int[]{2130903703};
  }

  /**
   * Private, so the class is never instantiated.
   */
  private R$styleable() {
  }

}
