/*
 * Turns each package actualization result into a plain actualization DTO, so every incoming
 * result, whatever its state, yields exactly one downstream emission.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlinx.coroutines.flow.FlowCollector
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.exceptions.ActualizeFailException
import level.travel.model.result.ResultState

class ActualizePackageCollector(
        private val collector: FlowCollector<PackageActualizeDto>,
        private val model: CheckoutViewModel
) : FlowCollector<ResultState<PackageActualizeDto>> {

    override suspend fun emit(value: ResultState<PackageActualizeDto>) {
        val actualizeDto: PackageActualizeDto = when (value) {
            is ResultState.Success -> {
                value.data
            }
            is ResultState.Failure -> (value.throwable as? ActualizeFailException)?.actualizePackage
            else -> null
        } ?: model.getActualizeDto()
        collector.emit(actualizeDto)
    }
}
