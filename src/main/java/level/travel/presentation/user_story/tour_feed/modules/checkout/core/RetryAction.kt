/*
 * Data-free singleton result; every reference is the same instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

object RetryAction : CheckoutResult()
