/*
 * Services state carrying whether a toggle control is currently enabled.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

class ToggleEnabled(val enabled: Boolean) : CheckoutServicesState()
