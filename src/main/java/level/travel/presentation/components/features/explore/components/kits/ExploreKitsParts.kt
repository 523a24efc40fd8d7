package level.travel.presentation.components.features.explore.components.kits

import level.travel.presentation.util.theme.LevelTravelColors
import level.travel.presentation.util.theme.LevelTravelTypography
import level.travel.presentation.util.theme.deepTeal

// Theme parts of the kit cards, by the names the cards use.

internal val LevelTravelTypography.caption get() = body2
internal val LevelTravelTypography.body get() = body1
internal val LevelTravelTypography.subtitle1 get() = h4

/** The dark text colour of the cards. */
internal val LevelTravelColors.text get() = deepTeal
