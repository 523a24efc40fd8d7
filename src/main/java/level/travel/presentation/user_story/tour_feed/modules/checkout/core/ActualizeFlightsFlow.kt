/*
 * Wraps a flow of flight results as a cold flow of flights: each collect subscribes to the source
 * anew and routes emissions through ActualizeFlightsCollector.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.result.ResultState

class ActualizeFlightsFlow(
        private val source: Flow<ResultState<PackageFlightsDto>>,
        private val model: CheckoutViewModel
) : Flow<PackageFlightsDto> {

    override suspend fun collect(collector: FlowCollector<PackageFlightsDto>) {
        source.collect(ActualizeFlightsCollector(collector, model))
    }
}
