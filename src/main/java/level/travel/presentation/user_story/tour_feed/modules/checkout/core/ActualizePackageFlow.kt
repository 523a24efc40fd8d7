/*
 * Wraps a flow of actualization results as a cold flow of DTOs: every collect subscribes to the
 * source again through a fresh ActualizePackageCollector.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.result.ResultState

class ActualizePackageFlow(
        private val source: Flow<ResultState<PackageActualizeDto>>,
        private val model: CheckoutViewModel
) : Flow<PackageActualizeDto> {

    override suspend fun collect(collector: FlowCollector<PackageActualizeDto>) {
        source.collect(ActualizePackageCollector(collector, model))
    }
}
