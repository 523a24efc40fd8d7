package level.travel.presentation.components.features.tour_feed.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel2
import level.travel.presentation.util.theme.LevelTravelColors
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.LevelTravelTypography

// Parts of the feed's loading screen and sort bar, by the names they use.

internal fun CompactSearchViewModel2.getSearchType() = searchType
internal fun CompactSearchViewModel2.getAdults() = adults
internal fun CompactSearchViewModel2.getKidsCount() = kidsCount
internal fun CompactSearchViewModel2.getDestination() = destination
internal fun CompactSearchViewModel2.getDates() = dates
internal fun CompactSearchViewModel2.getFlexElroLia() = flexElroLia
internal fun CompactSearchViewModel2.getNights() = nights
internal fun CompactSearchViewModel2.getFlexNights() = flexNights

@Composable
internal fun LevelTravelTheme.getTypography(): LevelTravelTypography = typography

internal fun LevelTravelTypography.title(): TextStyle = h4
internal fun LevelTravelTypography.buttonTextPrimary(): TextStyle = button

internal val LevelTravelTypography.body get() = body1

/** The colour of the chosen option. */
internal val LevelTravelColors.accent get() = link
