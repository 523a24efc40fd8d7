package level.travel.presentation.components.features.explore.components.months

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dateformat.DateFormats
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.util.Locale
import level.travel.model.dto.explore.ExploreLinkMonthsDto
import level.travel.model.enums.PriceSegment
import level.travel.presentation.components.features.core.list.FadeRow
import level.travel.presentation.util.theme.ExploreColors
import level.travel.presentation.util.theme.LevelTravelColors
import level.travel.presentation.util.theme.LevelTravelTypography

// Theme and list parts of the months row, by the names the row uses.

/** The colours of the month cells by price level. */
internal val LevelTravelColors.monthColors: ExploreColors get() = explore
internal val ExploreColors.empty get() = monthEmpty
internal val ExploreColors.normal get() = monthDefault
internal val ExploreColors.low get() = monthLow
internal val ExploreColors.medium get() = monthMedium
internal val ExploreColors.high get() = monthHigh

internal val LevelTravelTypography.body get() = body1

/** Prices grouped by thousands. */
internal val DateFormats.numberFormat: DecimalFormat get() = numberFormat()

/** The fade over one edge of the row, shown while the row can scroll that way. */
@Composable
internal fun FadeRow(size: Int, state: LazyListState, modifier: Modifier, isEnd: Boolean) =
    FadeRow(itemsCount = size, state = state, modifier = modifier, reverse = isEnd)

/** A month link for the previews: the month's name and its explore path. */
internal fun ExploreLinkMonthsDto(provider: String, month: Int, year: Int, segment: PriceSegment, price: Int?) =
    ExploreLinkMonthsDto(
        text = DateFormatSymbols(Locale("ru")).standaloneMonthNames()[month - 1],
        link = "/explore/$provider/$year-$month",
        price = price,
        segment = segment,
    )

private fun DateFormatSymbols.standaloneMonthNames(): Array<String> = months
