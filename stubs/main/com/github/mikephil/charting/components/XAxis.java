/*
 * Part of a small stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does
 * not serve: the x axis, whose labels come from its formatter (plain numbers without one).
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
  private ValueFormatter valueFormatter;

  public ValueFormatter getValueFormatter() {
    // Null until set here; MPAndroidChart supplies a default.
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }
}
