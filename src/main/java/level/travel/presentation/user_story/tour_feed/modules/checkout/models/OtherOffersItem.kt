/*
 * Carries a hotel name and the click action for the other-offers entry.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

class OtherOffersItem(
    val hotelName: String,
    val onClickOtherOffers: () -> Unit
)
