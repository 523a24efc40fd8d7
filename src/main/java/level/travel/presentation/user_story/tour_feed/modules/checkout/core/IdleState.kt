/*
 * Singleton checkout state with no data, visible only inside this module.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

internal object IdleState : CheckoutState()
