/*
 * Models the hotel offer block's screen states: a placeholder before loading, loaded Content, or
 * an Error wrapping the failure. Content carries both the data to render and the callbacks the
 * view invokes, so user actions flow back through these lambdas rather than through the view
 * itself.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model

import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.tooltip.OffersTooltip
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

/**
 * Sealed, so a when over the state can be exhaustive without an else branch.
 */
sealed class HotelOfferState {

    object Initial: HotelOfferState()

    /**
     * As a data class, equality includes the lambda fields, which compare by reference, so two
     * Content values built with fresh lambdas are unequal even when all data matches. refreshTime
     * is a StateFlow, so its value can change without a new Content being emitted.
     */
    data class Content(
        val offers: Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>,
        val isMainRequestsCompleted: Boolean,
        val isFinalContent: Boolean,
        val startSelectedDate: Date,
        val nights: Int,
        val flexNights: Int,
        val refreshTime: StateFlow<Long>,
        val searchType: SearchType,
        val isTourBuyBannerEnabled: Boolean,

        val onSelectedDate: (Date) -> Unit,
        val onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
        val onClickResetFilters: () -> Unit,
        val onShowRoomDescription: (RoomDescriptionDto) -> Unit,
        val onClickGallery: (ArrayList<Media>, Int) -> Unit,
        val onClickLabel: (HotelLabelDto) -> Unit,
        val onClickOtherHotels: (OffersTooltip) -> Unit,
        val onSelectedOffer: (Pension) -> Unit,

        val onClickTourBuyBanner: () -> Unit,
        val onClickTourBuyBannerClose: () -> Unit,

        val onClickTooltipBonus: (DescriptionTooltip) -> Unit,

        val onChangeSearchType: (SearchType) -> Unit,
    ): HotelOfferState()

    data class Error(val error: Throwable): HotelOfferState()
}
