package app.analytics2

/**
 * Records the screens the user opens as hits.
 */
interface HitTracker {
    fun trackScreen(screenName: String)
}
