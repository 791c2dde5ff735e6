/*
 * Draws a list of strings as a wheel around the selected index, with text size and opacity falling
 * off with distance from the centre. setSelected and setData replace the list and reset the drag.
 * Touch moves build up a pixel offset that becomes whole-row changes of selected each time it
 * passes half a row, and release drops what is left. Callers read the choice through
 * getCurrentSelected.
 */
package cn.com.telnevia.thermbbq.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Vertical picker of the strings it is given: the selected one is drawn in the middle, larger,
 * with its neighbours above and below. A vertical drag changes the selection; a disabled picker
 * doesn't change.
 */
class PickerUpView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * rowHeight is height / ROWS, so a 250 px view has 50 px rows.
     */
    private val ROWS = 5

    private var data: List<String> = emptyList()
    private var selected = 0
    /** How far, in px, the drag has moved the selected row down from the middle. */
    private var offset = 0f
    /**
     * The last touch y, so each MOVE adds only the change since the previous event.
     */
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Keeps the current index, clamped to fit the new list.
     */
    fun setData(data: List<String>) {
        setSelected(selected, data)
    }

    fun getCurrentSelected(): Int = selected

    fun setSelected(index: Int, data: List<String>) {
        this.data = data
        // Index 7 on a 5-item list becomes 4, and an empty list gives 0.
        selected = index.coerceIn(0, maxOf(data.size - 1, 0))
        offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val rowHeight = height / ROWS.toFloat()
        val color = paint.color
        // One extra row is drawn past each edge so rows sliding in during a drag are already
        // drawn; the bounds keep i inside the list.
        for (i in maxOf(0, selected - ROWS / 2 - 1)..minOf(data.size - 1, selected + ROWS / 2 + 1)) {
            val y = height / 2f + (i - selected) * rowHeight + offset
            // near is 1 at the centre and 0 at half the height or farther. With a 250 px height
            // and 50 px rows, a row 50 px off centre gets near = 0.6, so text of 50 × 0.58 = 29
            // px.
            val near = 1f - minOf(abs(y - height / 2f) / (height / 2f), 1f)
            paint.textSize = rowHeight * (0.4f + 0.3f * near)
            paint.alpha = (Color.alpha(color) * (0.3f + 0.7f * near)).toInt()
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // y.
            canvas.drawText(data[i], width / 2f, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
        // Setting alpha changed paint.color, so the original colour is put back for the next draw
        // and for setTextColor.
        paint.color = color
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves a disabled or empty picker's touches to other views.
        if (!isEnabled || data.isEmpty()) return false
        val rowHeight = height / ROWS.toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Stops a scrolling parent from taking the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                lastY = event.y
                // With 50 px rows, an offset of 60 moves selected up one row and leaves 10.
                while (offset > rowHeight / 2 && selected > 0) {
                    selected--
                    offset -= rowHeight
                }
                while (offset < -rowHeight / 2 && selected < data.size - 1) {
                    selected++
                    offset += rowHeight
                }
                // At either end of the list the drag can't pull past the last row.
                if ((selected == 0 && offset > 0) || (selected == data.size - 1 && offset < 0)) offset = 0f
            }
            // Release jumps straight back onto the selected row, with no animation.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> offset = 0f
        }
        invalidate()
        return true
    }
}
