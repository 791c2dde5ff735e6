/*
 * Part of a small stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does
 * not serve: the entries of one line, in rising x, and its colour.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
  private final List<Entry> entries;
  private int color = Color.BLUE;

  /** The label is not drawn: the charts here show no legend. */
  public LineDataSet(List<Entry> entries, String label) {
    // Drops the label; MPAndroidChart keeps it for getLabel.
    this.entries = entries;
  }

  public List<Entry> getEntries() {
    return entries;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }
}
