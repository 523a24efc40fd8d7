package level.travel.presentation.components.features.tour_feed.load_more

import level.travel.presentation.util.theme.LevelTravelColors
import level.travel.presentation.util.theme.LevelTravelTypography
import level.travel.presentation.util.theme.deepTeal

// Theme parts of the "load more" row.

internal fun LevelTravelColors.textColor() = deepTeal
internal fun LevelTravelTypography.textStyle() = body1
