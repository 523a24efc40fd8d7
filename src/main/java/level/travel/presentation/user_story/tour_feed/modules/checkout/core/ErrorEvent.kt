/*
 * Checkout event that wraps a throwable and is visible only inside this module.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal class ErrorEvent(val throwable: Throwable) : CheckoutEvent()
