/*
 * Stateless HotelCheckoutAction object; every dispatch refers to the same instance.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Submit : HotelCheckoutAction()
