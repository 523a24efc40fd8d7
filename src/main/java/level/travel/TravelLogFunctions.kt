package level.travel

// Top-level forms of the TravelLogger calls, for the files that import them by name.

fun loge(throwable: Throwable?, tag: String = "Level.Travel") = TravelLogger.recordException(throwable, tag)

fun logd(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = TravelLogger.logDebug(message, throwable, tag)

fun recordException(throwable: Throwable?, tag: String = "Level.Travel") = TravelLogger.recordException(throwable, tag)

fun logError(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = TravelLogger.logError(message, throwable, tag)

fun logVerbose(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = TravelLogger.logVerbose(message, throwable, tag)

fun logWarning(message: Any?, throwable: Throwable? = null, tag: String = "Level.Travel") = TravelLogger.logWarning(message, throwable, tag)
