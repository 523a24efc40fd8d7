/*
 * TouristState singleton with no data; every reference is one instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

object EmptyState : TouristState()
