/*
 * A small stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which Maven Central
 * does not serve. With the other classes under com/github/mikephil/charting it holds only what the app
 * calls: it draws two axes with five labels each, a plain line per data set, the description, and the
 * marker at the value nearest a touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class LineChart extends View {
  private static final int LABELS = 5;
  private final float density = getResources().getDisplayMetrics().density;
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF content = new RectF();
  private final XAxis xAxis = new XAxis();
  private Description description = new Description();
  private LineData data;
  private MarkerView marker;
  private Highlight highlight;
  private float xMin, xMax, yMin, yMax;

  public LineChart(Context context) {
    this(context, null);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(2 * density);
    axisPaint.setColor(Color.GRAY);
    axisPaint.setStrokeWidth(density);
    textPaint.setColor(Color.GRAY);
    textPaint.setTextSize(10 * density);
  }

  public Description getDescription() {
    return description;
  }

  public void setDescription(Description description) {
    this.description = description;
    invalidate();
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  /** A highlight stays on its x while new data comes in. */
  public void setData(LineData data) {
    this.data = data;
    invalidate();
  }

  public void setMarker(MarkerView marker) {
    this.marker = marker;
    marker.setChartView(this);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float text = textPaint.getTextSize();
    content.set(getPaddingLeft() + 3 * text, getPaddingTop() + text,
        getWidth() - getPaddingRight() - 2 * text, getHeight() - getPaddingBottom() - 2 * text);
    canvas.drawLine(content.left, content.top, content.left, content.bottom, axisPaint);
    canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisPaint);
    drawDescription(canvas);
    // Without entries this stub returns after drawing the axes and description; MPAndroidChart
    // instead draws its no-data text when no data is set.
    if (!findBounds()) {
      return;
    }
    // Here labels sit at five even steps from the data's own minimum to maximum, on a left axis
    // only. MPAndroidChart rounds its axis labels to even intervals and by default also draws a
    // right axis.
    for (int i = 0; i < LABELS; i++) {
      float x = xMin + (xMax - xMin) * i / (LABELS - 1);
      float y = yMin + (yMax - yMin) * i / (LABELS - 1);
      String xLabel = xAxis.getValueFormatter() != null
          ? xAxis.getValueFormatter().getFormattedValue(x) : String.valueOf(Math.round(x));
      textPaint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText(xLabel, pixelX(x), content.bottom + 1.5f * text, textPaint);
      textPaint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(String.valueOf(Math.round(y)), content.left - text / 2, pixelY(y) + text / 3, textPaint);
    }
    for (LineDataSet set : data.getDataSets()) {
      Path path = new Path();
      for (Entry e : set.getEntries()) {
        if (path.isEmpty()) {
          path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
        } else {
          path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
        }
      }
      linePaint.setColor(set.getColor());
      canvas.drawPath(path, linePaint);
    }
    if (marker != null && highlight != null && highlight.getDataSetIndex() < data.getDataSets().size()) {
      Entry e = nearest(data.getDataSets().get(highlight.getDataSetIndex()).getEntries(), highlight.getX());
      if (e != null) {
        float x = pixelX(e.getX());
        float y = pixelY(e.getY());
        canvas.drawLine(x, content.top, x, content.bottom, axisPaint);
        marker.refreshContent(e, highlight);
        marker.draw(canvas, x, y);
      }
    }
  }

  /** Highlights the value whose x is nearest the touch, and draws the marker there. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // This stub only moves the highlight on a touch; MPAndroidChart by default also drags and
    // pinch-zooms the chart.
    if (content.width() <= 0 || !findBounds()) {
      return false;
    }
    float x = xMin + (event.getX() - content.left) / content.width() * (xMax - xMin);
    Entry best = null;
    for (int i = 0; i < data.getDataSets().size(); i++) {
      Entry e = nearest(data.getDataSets().get(i).getEntries(), x);
      if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
        best = e;
        highlight = new Highlight(e.getX(), i);
      }
    }
    getParent().requestDisallowInterceptTouchEvent(true);
    invalidate();
    return true;
  }

  private void drawDescription(Canvas canvas) {
    if (description.getText().isEmpty()) {
      return;
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(description.getTextColor());
    paint.setTextSize(description.getTextSize() * density);
    paint.setTextAlign(description.getTextAlign());
    MPPointF at = description.getPosition();
    canvas.drawText(description.getText(), at != null ? at.x : content.right, at != null ? at.y : getHeight() - getPaddingBottom(), paint);
  }

  /** Sets the data's ranges; false when there is no entry to draw. */
  private boolean findBounds() {
    boolean any = false;
    if (data != null) {
      for (LineDataSet set : data.getDataSets()) {
        for (Entry e : set.getEntries()) {
          xMin = any ? Math.min(xMin, e.getX()) : e.getX();
          xMax = any ? Math.max(xMax, e.getX()) : e.getX();
          yMin = any ? Math.min(yMin, e.getY()) : e.getY();
          yMax = any ? Math.max(yMax, e.getY()) : e.getY();
          any = true;
        }
      }
    }
    if (xMax == xMin) {
      xMax = xMin + 1;
    }
    if (yMax == yMin) {
      yMin -= 1;
      yMax += 1;
    }
    return any;
  }

  private static Entry nearest(List<Entry> entries, float x) {
    Entry best = null;
    for (Entry e : entries) {
      if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
        best = e;
      }
    }
    return best;
  }

  private float pixelX(float x) {
    return content.left + (x - xMin) / (xMax - xMin) * content.width();
  }

  private float pixelY(float y) {
    return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
  }
}
