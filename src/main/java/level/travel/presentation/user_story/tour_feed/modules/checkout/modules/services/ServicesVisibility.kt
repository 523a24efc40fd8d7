/*
 * Services state saying whether the services section should be visible.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

class ServicesVisibility(val visible: Boolean) : CheckoutServicesState()
