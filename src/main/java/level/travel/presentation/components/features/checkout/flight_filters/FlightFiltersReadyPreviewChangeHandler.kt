/*
 * Gives previews a filter-change handler that accepts a request and does nothing.
 */
package level.travel.presentation.components.features.checkout.flight_filters

import level.travel.model.dto.package_flights.PackageFlightsRequestDto

/** Пустой обработчик смены фильтра для предпросмотра. */
internal object FlightFiltersReadyPreviewChangeHandler : (PackageFlightsRequestDto) -> Unit {
    /**
     * The request DTO is dropped unread.
     */
    override fun invoke(request: PackageFlightsRequestDto) {
    }
}
