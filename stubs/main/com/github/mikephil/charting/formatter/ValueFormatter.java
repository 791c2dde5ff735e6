/*
 * Part of a small stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does
 * not serve: turns an axis value into its label.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
  /**
   * Abstract, unlike MPAndroidChart's.
   */
  public abstract String getFormattedValue(float value);
}
