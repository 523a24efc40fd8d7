/*
 * HotelCheckoutAction wrapping a link string, stored exactly as passed with no validation.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

class OpenLink(
    val link: String,
) : HotelCheckoutAction()
