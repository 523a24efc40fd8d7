/*
 * Stateless singleton HotelCheckoutAction, so every dispatch shares one instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Back : HotelCheckoutAction()
