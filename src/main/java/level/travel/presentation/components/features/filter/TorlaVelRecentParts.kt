package level.travel.presentation.components.features.filter

import androidx.compose.runtime.Composable
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.util.theme.LevelTravelTypography

// Parts of the recent-filter card, by the names its previews use.

internal val LevelTravelTypography.title get() = h4
internal val LevelTravelTypography.body get() = body1

/** The recent-filter card: [onHotelClicked] closes it, [onFilterClicked] opens it, [onExpand] applies it. */
@Composable
fun TorlaVelRecent(
    data: MelroNixRecentFiltersDto,
    onHotelClicked: () -> Unit,
    onFilterClicked: () -> Unit,
    onExpand: () -> Unit,
) = TorlaVelRecent(
    recentFilters = data,
    onClickClose = onHotelClicked,
    onClickOpen = onFilterClicked,
    onClickSubmit = onExpand,
)
