/*
 * Sends logger calls to Android's log under one fixed tag and prefixes each message with the
 * caller's class name. A call is dropped when its level's value is below the value of the current
 * minimum level. setLevel can change that minimum at any time.
 */
package app.logging

import android.util.Log
import cloud.mindbox.mobile_sdk.logger.Level
import com.android.volley.VolleyLog

object MindboxLogger : Logger {

    private val DEFAULT_LEVEL: Level = Level.ERROR

    /**
     * Volatile, so a level set on one thread is seen by logging calls on other threads. It starts
     * at ERROR.
     */
    @Volatile
    private var level: Level = DEFAULT_LEVEL

    init {
        // Отключаем логи Volley
        VolleyLog.DEBUG = false
    }

    private fun formatMessage(parent: Any, message: String): String {
        // Uses the runtime class of parent, so a subclass reports its own name and not the
        // declaring class.
        val tag = parent::class.java.simpleName
        return "$tag: $message"
    }

    override fun debug(parent: Any, message: String) {
        // Prints only when the configured level's value is no greater than DEBUG's. Every other
        // method applies the same check against its own level.
        if (level.value <= Level.DEBUG.value) {
            Log.d("Mindbox", formatMessage(parent, message))
        }
    }

    override fun error(parent: Any, message: String) {
        if (level.value <= Level.ERROR.value) {
            Log.e("Mindbox", formatMessage(parent, message))
        }
    }

    override fun errorWithException(parent: Any, message: String, exception: Throwable) {
        if (level.value <= Level.ERROR.value) {
            Log.e("Mindbox", formatMessage(parent, message), exception)
        }
    }

    override fun info(parent: Any, message: String) {
        if (level.value <= Level.INFO.value) {
            Log.i("Mindbox", formatMessage(parent, message))
        }
    }

    fun setLevel(level: Level) {
        this.level = level
    }

    override fun warn(parent: Any, message: String) {
        if (level.value <= Level.WARN.value) {
            Log.w("Mindbox", formatMessage(parent, message))
        }
    }
}
