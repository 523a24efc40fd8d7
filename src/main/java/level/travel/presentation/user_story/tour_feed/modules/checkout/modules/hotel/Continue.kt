/*
 * Singleton HotelCheckoutAction without data; a when branch needs no payload handling.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Continue : HotelCheckoutAction()
