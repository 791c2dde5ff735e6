/*
 * Builds the widget's RemoteViews from the temp_widget layout, fills its text view with a string
 * resource and pushes the result to a single widget id. TempWidget calls this once for each id in
 * onUpdate.
 */
package cn.com.telnevia.thermbbq.activity

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import cn.com.telnevia.thermbbq.R

object WidgetUpdater {
    internal fun updateWidget(context: Context, appWidgetManager: AppWidgetManager,
                                appWidgetId: Int) {

        // Construct the RemoteViews object
        val widgetText = context.getString(R.string.appwidget_text)
        // RemoteViews is applied in the host process, so its views are addressed by resource id
        // rather than by object.
        val views = RemoteViews(context.packageName, R.layout.temp_widget)
        views.setTextViewText(R.id.appwidget_text, widgetText)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)

    }
}
