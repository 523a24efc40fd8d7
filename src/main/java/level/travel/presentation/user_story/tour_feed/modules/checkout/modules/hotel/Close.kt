/*
 * Singleton HotelCheckoutAction with no fields; all references point to one object.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Close : HotelCheckoutAction()
