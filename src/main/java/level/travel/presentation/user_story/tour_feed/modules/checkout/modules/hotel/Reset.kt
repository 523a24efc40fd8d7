/*
 * HotelCheckoutAction object with no fields, matched purely by its type.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Reset : HotelCheckoutAction()
