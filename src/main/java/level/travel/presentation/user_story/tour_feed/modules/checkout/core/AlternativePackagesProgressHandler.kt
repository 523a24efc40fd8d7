/*
 * Publishes alternative-tour actualization progress into viewModel.flightsProgress. It copies the
 * status and adjusts both counts: the total gains one, and the processed count passes through
 * letIf with viewModel.isSimilarLoaded and ProgressIncrement.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.presentation.util.extensions.letIf

internal class AlternativePackagesProgressHandler(
    private val isFirst: Boolean,
    private val viewModel: CheckoutViewModel
) : Function1<PackageActualizeAlternativesDto, Unit> {

    override fun invoke(dto: PackageActualizeAlternativesDto) {
        // Handlers built with isFirst false ignore every update; with isFirst true, 2 of 6
        // processed is published with a total of 7.
        if (isFirst) {
            // The main package counts as one more tour in the progress
            viewModel.flightsProgress.value = PackageFlightsProgressInfoDto(
                totalToursCount = dto.totalToursCount + 1,
                processedToursCount = dto.processedToursCount.letIf(
                    viewModel.isSimilarLoaded,
                    ProgressIncrement
                ),
                status = dto.status
            )
        }
    }
}
