package app.logging

/**
 * Log sink of the push SDK; MindboxLogger writes to logcat by level.
 */
interface Logger {
    fun debug(parent: Any, message: String)

    fun error(parent: Any, message: String)

    fun errorWithException(parent: Any, message: String, exception: Throwable)

    fun info(parent: Any, message: String)

    fun warn(parent: Any, message: String)
}
