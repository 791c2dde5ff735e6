/*
 * Part of a small stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does
 * not serve: a text the chart draws at a position in pixels (at its bottom right without one); an
 * empty text draws nothing.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.MPPointF;

public class Description {
  /**
   * Empty by default here, so nothing is drawn; MPAndroidChart's Description starts as
   * "Description Label", drawn unless disabled.
   */
  private String text = "";
  private Paint.Align textAlign = Paint.Align.RIGHT;
  /** In dp. */
  private float textSize = 8f;
  private int textColor = Color.BLACK;
  private MPPointF position;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Paint.Align getTextAlign() {
    return textAlign;
  }

  public void setTextAlign(Paint.Align textAlign) {
    this.textAlign = textAlign;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public MPPointF getPosition() {
    return position;
  }

  public void setPosition(float x, float y) {
    position = new MPPointF(x, y);
  }
}
