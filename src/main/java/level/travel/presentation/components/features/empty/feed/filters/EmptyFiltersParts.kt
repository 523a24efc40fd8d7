package level.travel.presentation.components.features.empty.feed.filters

import level.travel.presentation.components.features.core.filter.FilterToggle
import level.travel.presentation.util.theme.LevelTravelTypography

// Parts of the "nothing found with these filters" block, by the names it uses.

internal val LevelTravelTypography.bodyMedium get() = body2

/** A filter chip of the previews (its switch does nothing). */
internal fun FilterToggle(id: String, text: String, isSelected: Boolean) = FilterToggle(name = text) { }
