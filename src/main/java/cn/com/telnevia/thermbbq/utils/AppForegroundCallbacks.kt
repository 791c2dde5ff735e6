/*
 * Counts activities that have started and not yet stopped; the listener hears onFront when the
 * count leaves zero and onBack when it returns to zero. register must come before the first
 * activity starts, or that activity is never counted.
 */
package cn.com.telnevia.thermbbq.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells when the app comes to the front (its first activity starts) and goes to the back (its last
 * started activity stops).
 */
class AppForegroundCallbacks : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var listener: AppForegroundListener? = null

    fun register(application: Application, listener: AppForegroundListener) {
        this.listener = listener
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old value: A starts (0 to 1, onFront), B starts (1 to 2,
        // nothing), A stops (2 to 1), B stops (1 to 0, onBack).
        if (startedCount++ == 0) listener?.onFront()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) listener?.onBack()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    interface AppForegroundListener {
        fun onFront()
        fun onBack()
    }
}
