package level.travel.presentation.user_story.tour_feed.modules.checkout.core

/**
 * Sealed, so a `when` over results can skip the else branch.
 */
sealed class CheckoutResult
