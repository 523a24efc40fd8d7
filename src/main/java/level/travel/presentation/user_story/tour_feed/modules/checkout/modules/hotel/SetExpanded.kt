/*
 * Carries an expanded Boolean; as a plain class, instances compare by reference.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

class SetExpanded(
    val expanded: Boolean,
) : HotelCheckoutAction()
