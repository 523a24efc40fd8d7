/*
 * Stateless HotelCheckoutAction singleton, so repeated dispatches are the same instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Refresh : HotelCheckoutAction()
