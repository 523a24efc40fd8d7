/*
 * Contract for asking for an app review; requestReview suspends until finished.
 */
package app.review

interface ReviewPrompter {
    suspend fun requestReview(): Boolean
    fun isAvailable(): Boolean
}
