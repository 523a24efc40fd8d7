/*
 * Checkout effect that wraps a throwable and is visible only inside this module.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal class ErrorState(val throwable: Throwable) : CheckoutEffect()
