/*
 * HotelCheckoutAction carrying one SupportAction; as a plain class it compares by reference.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import level.travel.model.enums.SupportAction

class ContactSupport(
    val type: SupportAction,
) : HotelCheckoutAction()
