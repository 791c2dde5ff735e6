/*
 * A plain holder posted on EventBus; the message starts empty and only toString reads it, for
 * logging.
 */
package cn.com.telnevia.thermbbq.utils

/**
 * EventBus message: the app language changed, so the main screen is built again.
 */
class LanguageChangeEvent {
    private var message: String = ""

    fun setMessage(message: String) {
        this.message = message
    }

    override fun toString(): String = "LanguageChangeEvent(message=$message)"
}
