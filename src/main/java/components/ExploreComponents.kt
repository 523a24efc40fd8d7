package components

import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.explore.components.kits.ExploreKitsState
import level.travel.presentation.components.features.explore.components.months.ExploreMonthsState

/**
 * The link blocks of an explore page around its hotels; each is null when there is nothing to show.
 */
class ExploreComponents(
    val months: ExploreMonthsState?,
    val alternative: NearestDepartureState?,
    val kits: ExploreKitsState?,
    val anotherCountries: ExploreAnotherState?,
    anotherResorts: ExploreAnotherState?,
) {
    val anotherRegions: ExploreAnotherState? = anotherResorts
}
