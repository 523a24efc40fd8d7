/*
 * Services state pairing a submitted hash with whether it was accepted.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

class HashSubmitted(val hash: String, val accepted: Boolean) : CheckoutServicesState()
