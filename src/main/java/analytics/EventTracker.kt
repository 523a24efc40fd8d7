package analytics

/**
 * Implementations receive named events; the value may be null.
 */
interface EventTracker {

    /**
     * Tracks some event that can have value
     */
    fun trackEvent(eventName: String, value: Any?)
}
