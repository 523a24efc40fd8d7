/*
 * Singleton services state that signals dismissal and carries no data.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

object Dismissed : CheckoutServicesState()
