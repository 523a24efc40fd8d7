/*
 * Carries an enabled Boolean; as a plain class, instances compare by reference.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

class SetLoading(
    val enabled: Boolean,
) : HotelCheckoutAction()
