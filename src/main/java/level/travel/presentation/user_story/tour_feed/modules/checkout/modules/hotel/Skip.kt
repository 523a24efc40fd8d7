/*
 * Singleton HotelCheckoutAction with no data, matched by identity or type.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Skip : HotelCheckoutAction()
