/*
 * Payload-free HotelCheckoutAction singleton, matched in a when by identity or type.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

object Cancel : HotelCheckoutAction()
