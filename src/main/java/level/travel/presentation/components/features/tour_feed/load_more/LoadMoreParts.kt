package level.travel.presentation.components.features.tour_feed.load_more

import level.travel.presentation.util.theme.LevelTravelColors
import level.travel.presentation.util.theme.LevelTravelTypography
import level.travel.presentation.util.theme.deepTeal

// Theme parts of the "load more" row.

internal val LevelTravelColors.textColor get() = deepTeal
internal val LevelTravelTypography.textStyle get() = body1
