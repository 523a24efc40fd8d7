/*
 * Builds a fixed NearestDepartureState from the fake nearest departures, marked both as an
 * alternative and as already loaded.
 */
package explore.factory

import level.travel.business_logic.factory.fake.FakeNearestDepartures
import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState

object ExploreAlternativeFactory {
    fun createAlternative(): NearestDepartureState =
        NearestDepartureState(
            nearestDeparture = FakeNearestDepartures.createNearestDepartures(),
            isAlternative = true,
            isLoaded = true
        )
}
