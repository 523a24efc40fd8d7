/*
 * Sends logging to Firebase Crashlytics: verbose, debug and warning calls do nothing, message and
 * info calls add one tagged line to the Crashlytics log, and throwables go to recordException. The
 * info, logInfo and debug helpers only forward, so debug output is dropped as well.
 */
package level.travel

import com.google.firebase.crashlytics.FirebaseCrashlytics

object TravelLogger {

fun logVerbose(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") {
    // Intentionally does nothing
}

fun logDebug(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") {
    // Intentionally does nothing
}

fun logWarning(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") {
    // Intentionally does nothing
}

fun logMessage(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") {
    FirebaseCrashlytics.getInstance().apply {
        // The throwable is only printed into the line, for example "Level.Travel: x, throwable:
        // null", and is not recorded as an exception.
        log("$tag: $message, throwable: $throwable")
    }
}

fun recordException(throwable: Throwable?, tag: String = "Level.Travel") {
    // A null throwable is ignored, so nothing reaches Crashlytics.
    if (throwable != null) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

fun logInfo(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = logMessage(message, throwable, tag)

fun info(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = logInfo(message, throwable, tag)

fun debug(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = logDebug(message, throwable, tag)

/** A throwable is recorded as an exception; any other message is logged. */
fun logError(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") {
    // When message is a Throwable, the separate throwable argument is not used.
    if (message is Throwable) recordException(message, tag) else logMessage(message, throwable, tag)
}
}
