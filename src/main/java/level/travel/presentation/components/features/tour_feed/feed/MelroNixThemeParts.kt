package level.travel.presentation.components.features.tour_feed.feed

import level.travel.presentation.util.theme.LevelTravelTypography

/** The title style of the feed's empty state. */
internal val LevelTravelTypography.h6 get() = h4
