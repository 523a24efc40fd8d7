/*
 * Field-free HotelCheckoutAction object, shared as a single instance across dispatches.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Done : HotelCheckoutAction()
