/*
 * WheelView reads the count when the adapter is set and caches each view it gets.
 */
package cn.com.telnevia.thermbbq.activity.widget.wheel;

import android.view.View;

/**
 * What a WheelView shows: how many items there are, and a view for each.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index);
}
