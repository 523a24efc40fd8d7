/*
 * Stateless singleton result; match it with is, since it holds no data.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

object DismissAction : CheckoutResult()
