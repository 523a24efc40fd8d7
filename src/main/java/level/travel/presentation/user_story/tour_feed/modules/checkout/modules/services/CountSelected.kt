/*
 * Services state carrying a selected count, stored exactly as given.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

class CountSelected(val count: Int) : CheckoutServicesState()
