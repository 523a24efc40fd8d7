/*
 * Stateless singleton result with one shared instance, so equality is identity.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

object RefreshAction : CheckoutResult()
