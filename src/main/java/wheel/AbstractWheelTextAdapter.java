/*
 * Subclasses give only getItemText and the count; getItem wraps that text in a new centred
 * single-line TextView on each call, styled with the current size and colour.
 */
package wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelViewAdapter;

/**
 * Wheel adapter whose items are single lines of text, in one size (sp) and colour.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected final Context context;
    /**
     * Size in sp, as TextView.setTextSize(float) reads it; a change applies only to items built
     * afterwards.
     */
    private int textSize = 24;
    private int textColor = Color.BLACK;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index) {
        return newTextView(getItemText(index));
    }

    /**
     * Protected so subclasses with their own layout, such as WheelTextAdapter, style their columns
     * alike.
     */
    protected TextView newTextView(CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(textSize);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        return view;
    }
}
