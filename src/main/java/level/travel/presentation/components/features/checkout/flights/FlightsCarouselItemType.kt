package level.travel.presentation.components.features.checkout.flights

import level.travel.model.dto.package_flights.PackageFlightDto

class FlightsCarouselItemType(
    private val items: List<PackageFlightDto>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read only to check the index; items have no content type.
        items[index]
        // Returning null places every item under one shared content type.
        return null
    }
}
