package level.travel.presentation.components.features.explore.components.search_type

import level.travel.model.enums.SearchType
import level.travel.presentation.util.extensions.searchTypeIcon as iconOf
import level.travel.presentation.util.extensions.searchTypeLabel as labelOf

// The icon and label of a search type button.

internal fun searchTypeIcon(type: SearchType): Int = type.iconOf()

internal fun searchTypeLabel(type: SearchType): Int = type.labelOf()
