/*
 * Debug log helpers that split long text into 2000-character Logcat entries. With DEBUG_ENABLED
 * false, every method returns without logging.
 */
package cn.com.telnevia.thermbbq.utils

import android.util.Log

object LogUtil {
    private const val DEBUG_ENABLED = false

    fun printLongDebug(tag: String?, content: String) {
        if (!DEBUG_ENABLED) return
        val max = 2000
        val len = content.length
        // For 4500 characters, tag0 gets 0 to 2000, tag1 gets 2000 to 4000, and the plain tag gets
        // the last 500; at most 100 pieces are written.
        for (i in 0..99) {
            if (len > max * (i + 1)) {
                Log.d("$tag$i", content.substring(max * i, max * (i + 1)))
            } else {
                Log.d(tag, content.substring(max * i, len))
                break
            }
        }
    }

    fun printLongMessage(tag: String, message: String) {
        if (!DEBUG_ENABLED) return
        val max = 2000
        val len = message.length
        for (i in 0..99) {
            if (len > max * (i + 1)) {
                Log.d("$tag$i", message.substring(max * i, max * (i + 1)))
            } else {
                Log.d(tag, message.substring(max * i, len))
                break
            }
        }
    }

    fun printInfo(tag: String?, message: String?) {
        if (DEBUG_ENABLED) {
            Log.i(tag, message!!)
        }
    }
}
