/*
 * Stateless HotelCheckoutAction object, so receivers only need to check its type.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Confirm : HotelCheckoutAction()
