/*
 * Turns a (index, flight) key function into an index-only one by reading the flight at that index.
 */
package level.travel.presentation.components.features.checkout.flights

import level.travel.model.dto.package_flights.PackageFlightDto

class FlightsCarouselItemKey(
    private val key: (Int, PackageFlightDto) -> Any,
    private val items: List<PackageFlightDto>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
