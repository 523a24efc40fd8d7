package level.travel.presentation.user_story.tour_feed.modules.checkout.core

/**
 * Empty request object
 */
object EmptyState : TourRequestAction(null)
