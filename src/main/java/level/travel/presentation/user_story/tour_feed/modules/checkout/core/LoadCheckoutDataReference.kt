/*
 * Suspendable function object that delegates to CheckoutViewModel.createPackagesInfo, combining
 * actualization, alternatives, order and flight data into one PackagesInfoDto.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackagesInfoDto

private class LoadCheckoutDataReference(private val receiver: CheckoutViewModel) {
    /**
     * Suspends for as long as createPackagesInfo does, passes the four arguments through in the
     * same order and returns the result unchanged.
     */
    suspend operator fun invoke(
        actualize: PackageActualizeDto,
        alternatives: PackageActualizeAlternativesDto,
        order: OrderDto,
        flights: PackageFlightsDto,
    ): PackagesInfoDto = receiver.createPackagesInfo(actualize, alternatives, order, flights)
}
