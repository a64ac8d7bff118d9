/*
 * Immutable value pairing a packed color int with its HTML code string and an RGB component array,
 * with equality and hashing defined over all three.
 */
package com.skydoves.multicolorpicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Holds a color together with its HTML code and RGB components.
 */
public final class ColorEnvelope {

  private final int color;

  private final String htmlCode;

  private final int[] rgb;

  /**
   * Keeps the given array reference as it is, so later changes to that array show up in equals,
   * hashCode and toString.
   */
  public ColorEnvelope(int color, String htmlCode, int[] rgb) {
    this.color = color;
    this.htmlCode = htmlCode;
    this.rgb = rgb;
  }

  public int getColor() {
    return color;
  }

  public String getHtmlCode() {
    return htmlCode;
  }

  @Override
  public boolean equals(Object obj) {
    // Identity short-circuit; a null argument fails the instanceof check below and returns false.
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ColorEnvelope)) {
      return false;
    }
    ColorEnvelope envelope = (ColorEnvelope) obj;
    // The rgb arrays are compared by content, as hashCode uses them.
    return color == envelope.color && Intrinsics.areEqual(htmlCode, envelope.htmlCode) && Arrays.equals(
        rgb, envelope.rgb);
  }

  @Override
  public int hashCode() {
    // Combines color, htmlCode and rgb with a multiplier of 31, counting null as 0. For example,
    // color 0 with null htmlCode and null rgb hashes to 0, which is consistent with equals.
    int hashCode = color;
    hashCode = 31 * hashCode + (htmlCode != null ? htmlCode.hashCode() : 0);
    hashCode = 31 * hashCode + (rgb != null ? Arrays.hashCode(rgb) : 0);
    return hashCode;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the component values, such as [255, 0, 0], rather than the array's
    // identity.
    return "ColorEnvelope(color=" + color + ", htmlCode=" + htmlCode + ", rgb=" + Arrays.toString(
        rgb) + ')';
  }
}
