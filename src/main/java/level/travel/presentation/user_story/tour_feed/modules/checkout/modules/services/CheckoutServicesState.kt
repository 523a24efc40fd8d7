/*
 * Sealed root shared by the checkout services state classes in this package.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

sealed class CheckoutServicesState
