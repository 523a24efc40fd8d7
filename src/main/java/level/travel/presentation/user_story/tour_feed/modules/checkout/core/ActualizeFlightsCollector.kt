/*
 * Unwraps each flight result for a downstream collector, so the wrapping flow emits plain flights
 * on every emission and never a result state.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlinx.coroutines.flow.FlowCollector
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.result.ResultState

class ActualizeFlightsCollector(
        private val collector: FlowCollector<PackageFlightsDto>,
        private val model: CheckoutViewModel
) : FlowCollector<ResultState<PackageFlightsDto>> {

    override suspend fun emit(value: ResultState<PackageFlightsDto>) {
        // Any non-Success state, failures included, is replaced by the model's current flights.
        val flightsDto: PackageFlightsDto = when (value) {
            is ResultState.Success -> value.data
            else -> model.getFlights()
        }
        collector.emit(flightsDto)
    }
}
