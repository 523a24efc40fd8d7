/*
 * Builds the hotel block of a tour feed card by stacking features, labels, price info, penalized
 * filters and adjacent tours in a full-width column. Labels go through a HotelLabelsViewModel that
 * is remembered across recompositions. On every recomposition it first receives labels built from
 * the hotel's extras flags, then the hotel's BOTTOM-context labels, and only after that is
 * visibleLabels read for display. Click callbacks are handed straight to the child components.
 */
package level.travel.presentation.components.features.hotel.feed_group

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.business_logic.factory.ResourceLabelFactory
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.enums.LabelSearchContext
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.hotel.adjacent_tours.HotelAdjacentTours
import level.travel.presentation.components.features.hotel.features.HotelFeatures
import level.travel.presentation.components.features.hotel.feed_info.HotelFeedInfo
import level.travel.presentation.components.features.hotel.penalized_filters.HotelPenalizedFilters
import level.travel.presentation.components.features.labels.HotelLabels
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.HotelLabelsViewModel

/**
 * Весь блок характеристик о туре в ленте.
 */
@Composable
fun HotelFeedGroup(
    tourRequest: TourRequestPlainObject,
    groupedHotel: GroupedHotelDto,
    onClickTooltipSurcharge: (Int?) -> Unit,
    onClickTooltipLabel: (HotelLabelDto) -> Unit,
    onClickAdjacentTourItem: (HotelAdjacentTourDto) -> Unit,
    onClickShow: () -> Unit,
    compactMode: Boolean = false,
    showDeparture: Boolean = false
) {
    // Resources used to build the extras labels and the instant-confirmation tooltip text.
    val resources = LocalContext.current.resources

    // Created once through remember, and the 6-label limit applies only in compactMode, since
    // otherwise takeIf gives null. The remember call has no key, so a later change of compactMode
    // does not rebuild the view model.
    val labelsViewModel = remember { mutableStateOf(
        HotelLabelsViewModel(
            hidden = false,
            labelLimit = 6.takeIf { compactMode }
        )
    ) }

    // Runs on every recomposition, not just once. Each extras flag yields a label only when it is
    // exactly true, because null or false stops at takeIf and passes null. For example,
    // earlyBooking = true with freeCancellation = null gives only the early booking label.
    labelsViewModel.value.setFeatureLabels(
        dto = groupedHotel.extras?.earlyBooking?.takeIf { it }?.let {
            ResourceLabelFactory.createEarlyBookingLabel(
                resources = resources,
                context = LabelSearchContext.BOTTOM
            )
        },
        freeCancellationLabel = groupedHotel.extras?.freeCancellation?.takeIf { it }?.let {
            ResourceLabelFactory.createFreeCancellationLabel(
                resources = resources,
                context = LabelSearchContext.BOTTOM
            )
        },
        instantConfirmLabel = groupedHotel.extras?.instantConfirm?.takeIf { it }?.let {
            ResourceLabelFactory.createInstantConfirmLabel(
                resources = resources,
                description = resources.getString(R.string.tooltip_instant_confirmation_text),
                context = LabelSearchContext.BOTTOM
            )
        }
    )

    labelsViewModel.value.updateLabels(
        list = groupedHotel.labels.filter {
            it.context.search == LabelSearchContext.BOTTOM
        }
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        HotelFeatures(
            features = groupedHotel.hotel.features,
            modifier = Modifier
                .padding(
                    top = 8.dp
                )
                .fillMaxWidth()
        )

        // Reads visibleLabels only after both updates above have run in this composition pass.
        HotelLabels(
            labels = labelsViewModel.value.visibleLabels,
            onClickTooltip = onClickTooltipLabel,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                .fillMaxWidth()
        )

        HotelFeedInfo(
            tourRequest = tourRequest,
            groupedHotel = groupedHotel,
            showDeparture = showDeparture,
            onClickShow = onClickShow,
            onClickTooltipSurcharge = onClickTooltipSurcharge,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp)
                .fillMaxWidth(),
        )
        HotelPenalizedFilters(
            filters = groupedHotel.penalizedFilters,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
        )
        // Adjacent tour clicks go straight to onClickAdjacentTourItem, and the same tourRequest is
        // shared with HotelFeedInfo.
        HotelAdjacentTours(
            tourRequest = tourRequest,
            adjacentTours = groupedHotel.adjacentTours,
            onClickItem = onClickAdjacentTourItem,
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 4.dp,
                    end = 4.dp
                )
                .fillMaxWidth()
        )
    }
}
