/*
 * The count comes from names, so values needs at least as many entries or getItem throws
 * ArrayIndexOutOfBoundsException; getItemText gives the name alone.
 */
package wheel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wheel adapter with two columns: a name on the left and its value on the right.
 */
public class WheelTextAdapter extends AbstractWheelTextAdapter {
    private final String[] names;
    private final Object[] values;

    public WheelTextAdapter(Context context, String[] names, Object[] values) {
        super(context);
        this.names = names;
        this.values = values;
    }

    @Override
    public int getItemsCount() {
        return names.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return names[index];
    }

    @Override
    public View getItem(int index) {
        LinearLayout row = new LinearLayout(context);
        // A null value shows as an empty column.
        Object value = values[index];
        for (TextView column : new TextView[]{newTextView(names[index]), newTextView(value == null ? "" : value.toString())}) {
            // Width 0 with weight 1 splits the row into two equal halves, whatever the texts'
            // lengths.
            row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }
}
