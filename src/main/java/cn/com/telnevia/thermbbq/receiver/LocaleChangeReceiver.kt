/*
 * Turns the system's locale broadcast into a LanguageChangeEvent posted on the default EventBus;
 * any other action is ignored.
 */
package cn.com.telnevia.thermbbq.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.com.telnevia.thermbbq.utils.LanguageChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The system language changed: the main screen is built again, as for a language picked in the app.
 */
class LocaleChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            val event = LanguageChangeEvent()
            // The action string becomes the event's message; the !! can't fail because the action
            // was just matched.
            event.setMessage(intent.action!!)
            EventBus.getDefault().post(event)
        }
    }
}
