/*
 * Turns the TimerCallback events into messages on timerHandler, so their work runs on that
 * handler's thread and not on the caller's.
 */
package cn.com.telnevia.thermbbq.activity.viewmodels

import android.os.Handler
import listener.TimerCallback

/**
 * Posts MainActivity's handler messages: 5 starts a scan, 11 runs MainModel.handleDeviceState.
 */
class MainModelTimerTask(private val timerHandler: Handler, private val mainModel: MainModel) : TimerCallback {
    override fun rescan() {
        timerHandler.sendEmptyMessage(5)
    }

    override fun deviceLost() {
        timerHandler.sendEmptyMessage(11)
    }
}
