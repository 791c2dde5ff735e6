/*
 * Part of a small stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does
 * not serve: a point in pixels, as the marker's offsets use it.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
  public float x;
  public float y;

  public MPPointF() {}

  public MPPointF(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
