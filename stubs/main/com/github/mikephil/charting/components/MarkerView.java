/*
 * Part of a small stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does
 * not serve: a view inflated from a layout that the chart draws at the highlighted point, moved by
 * its offset.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends FrameLayout {
  private final MPPointF offset = new MPPointF();
  private LineChart chartView;

  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this);
  }

  public LineChart getChartView() {
    return chartView;
  }

  public void setChartView(LineChart chartView) {
    this.chartView = chartView;
  }

  public MPPointF getOffset() {
    return offset;
  }

  public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
    // Returns the offset unchanged, unlike MPAndroidChart, which shifts it so the marker stays
    // inside the chart.
    return getOffset();
  }

  /** Subclasses set their views for the entry first; this measures and lays the marker out anew. */
  public void refreshContent(Entry e, Highlight highlight) {
    int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    measure(unspecified, unspecified);
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }

  public void draw(Canvas canvas, float posX, float posY) {
    MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
    int saved = canvas.save();
    canvas.translate(posX + offset.x, posY + offset.y);
    draw(canvas);
    canvas.restoreToCount(saved);
  }
}
