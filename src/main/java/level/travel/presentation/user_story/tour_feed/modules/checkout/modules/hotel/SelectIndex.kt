/*
 * Carries an Int index; nothing here bounds it, so receivers must check range.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

class SelectIndex(
    val index: Int,
) : HotelCheckoutAction()
