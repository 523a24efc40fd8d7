/*
 * Draws one feed row by picking a composable from the item's runtime type. Each branch gets only
 * its own handlers from the shared MelroNixCallbacks bundle. Hotel rows also receive the tour
 * request, and ad rows receive their native ad.
 */
package level.travel.presentation.components.features.tour_feed.feed

import androidx.compose.runtime.Composable
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tour_feed.items.ad_fox.MelroNixAdFoxItem
import level.travel.presentation.components.features.tour_feed.items.onboarding_availability.OnboardingAvailabilityItem
import level.travel.presentation.components.features.hotel.onboarding.OnboardingTourBuyItem
import level.travel.presentation.components.features.tour_feed.items.tour.TourCellItem

/**
 * tourRequest is read only by the hotel branch, and itemCallback is read by the hotel and both
 * onboarding branches.
 */
@Composable
fun MelroNixCellItem(
    state: MelroNixItem,
    tourRequest: TourRequestPlainObject,
    itemCallback: MelroNixCallbacks,
) {
    // The first matching type wins. Any MelroNixItem without a branch here falls to else and
    // renders nothing, so a new item type stays invisible until a case is added. Both onboarding
    // cards take their handlers from itemCallback.onboarding.
    when (state) {
        is HotelFeedItem -> TourCellItem(
            tourRequest = tourRequest,
            state = state,
            onClick = itemCallback.hotel.onClickTour,
            onClickTooltip = itemCallback.hotel.onClickTooltip,
            onClickAdjacentTourItem = itemCallback.hotel.onClickAdjacentTourItem,
            onChangeWish = itemCallback.hotel.onAvailabilityChange,
            onLoadImages = itemCallback.hotel.onLoadImages,
            onChangeImagePage = itemCallback.hotel.onChangeImagePage
        )

        is OnboardingTourBuyFeedItem -> OnboardingTourBuyItem(
            onClickItem = itemCallback.onboarding.onClickItem,
            onClickClose = itemCallback.onboarding.onClickClose
        )

        is OnboardingAvailabilityFeedItem -> OnboardingAvailabilityItem(
            onClickClose = itemCallback.onboarding.onClickAvailabilityClose
        )

        is MelroNixAdFoxState -> MelroNixAdFoxItem(
            nativeAd = state.nativeAd
        )

        else -> Unit
    }
}
