/*
 * Sealed root of the explore screen's states; loading, content and failure states extend it, and
 * its companion lets callers write ExploreState(...) to build an ExploreComponents of optional
 * link blocks.
 */
package level.travel.presentation.components.features.explore.content

import components.ExploreComponents
import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.explore.components.kits.ExploreKitsState
import level.travel.presentation.components.features.explore.components.months.ExploreMonthsState

sealed class ExploreState {
    /**
     * Any of the five blocks may be null; arguments are passed positionally with alternative
     * before kits, so ExploreComponents takes them in a different order than this function.
     */
    companion object {
        /** The link blocks shown around an explore page's hotels (previews build them so). */
        operator fun invoke(
            months: ExploreMonthsState?,
            kits: ExploreKitsState?,
            alternative: NearestDepartureState?,
            country: ExploreAnotherState?,
            resorts: ExploreAnotherState?,
        ) = ExploreComponents(months, alternative, kits, country, resorts)
    }
}
