/*
 * Sealed base type for checkout events, so `when` over them can be exhaustive.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

sealed class CheckoutEvent
