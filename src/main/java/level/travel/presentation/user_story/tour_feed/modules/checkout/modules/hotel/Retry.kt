/*
 * Singleton HotelCheckoutAction without payload; all uses share one instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Retry : HotelCheckoutAction()
