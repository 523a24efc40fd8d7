/*
 * Records each Throwable it receives through TravelLogger.recordException and returns nothing, so
 * it fits any (Throwable) -> Unit callback.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

internal object SetupCompactSearchErrorLogger : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) = TravelLogger.recordException(throwable = throwable)
}
