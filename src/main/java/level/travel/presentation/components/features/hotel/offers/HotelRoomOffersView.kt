/*
 * Android view that renders the hotel room offers block from a view model's UI state, so
 * view-based screens can embed the Compose offers UI. The host sets viewModel; until then only the
 * theme is composed. Each composition reads viewModel.uiState and draws a skeleton, an error block
 * with a retry callback, or the full offers content. For content, it passes the state's fields and
 * callbacks straight through to NorreNoContent.
 */
package level.travel.presentation.components.features.hotel.offers

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.skeleton.SkeletonNorreNo
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferState
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class HotelRoomOffersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Held as Compose state, so assigning or replacing the view model recomposes Content with the
     * new one.
     */
    var viewModel: NorreNoViewModel? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // The property is read once here. Inside the block, viewModel is the captured non-null
            // value for the rest of this pass.
            viewModel?.let { viewModel ->
                when (val uiState = viewModel.uiState) {
                    is HotelOfferState.Initial -> {
                        // Only Initial gets the skeleton. Any state not matched here, Error or
                        // Content falls to the empty else branch and draws nothing.
                        SkeletonNorreNo()
                    }

                    is HotelOfferState.Error -> {
                        // Unlike the Content branch, the retry callback comes from the view model
                        // rather than from the state object.
                        NorreNoError(
                            error = uiState.error,
                            onClickRetry = viewModel.onClickRetry
                        )
                    }

                    is HotelOfferState.Content -> {
                        // Every callback comes from the Content state itself, not the view model.
                        // refreshTime is passed on as priceRefreshTime.
                        NorreNoContent(
                            offers = uiState.offers,
                            isMainRequestsCompleted = uiState.isMainRequestsCompleted,
                            isFinalContent = uiState.isFinalContent,
                            startSelectedDate = uiState.startSelectedDate,
                            nights = uiState.nights,
                            flexNights = uiState.flexNights,
                            priceRefreshTime = uiState.refreshTime,
                            searchType = uiState.searchType,
                            isTourBuyBannerEnabled = uiState.isTourBuyBannerEnabled,
                            onSelectedDate = uiState.onSelectedDate,
                            onClickOperatorFilters = uiState.onClickOperatorFilters,
                            onClickResetFilters = uiState.onClickResetFilters,
                            onShowRoomDescription = uiState.onShowRoomDescription,
                            onClickGallery = uiState.onClickGallery,
                            onClickLabel = uiState.onClickLabel,
                            onClickOtherHotels = uiState.onClickOtherHotels,
                            onSelectedOffer = uiState.onSelectedOffer,
                            onClickTourBuyBanner = uiState.onClickTourBuyBanner,
                            onClickTourBuyBannerClose = uiState.onClickTourBuyBannerClose,
                            onClickTooltipBonus = uiState.onClickTooltipBonus,
                            onChangeSearchType = uiState.onChangeSearchType
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
