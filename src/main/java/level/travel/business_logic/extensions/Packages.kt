/*
 * Price and selection helpers for package tours. calculateTourPrice adds the qualifying extras to
 * the base tour price. calculateTotalWithFuel adds the cheapest flight's fuel charge on top.
 * transformToCheapest uses that total to pick one package from each emitted batch.
 */
package level.travel.business_logic.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import app.defaults.StandardOptions
import level.travel.model.dto.LTExtra
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageAlternativeTourDto
import level.travel.model.dto.package_flights.PackageBonusesDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.enums.SearchType

fun PackageInfoDto.calculateTourPrice(allRequiredIncluded: Boolean) = (extras.filter {
    // && binds tighter than ||. An extra counts when it is active and mandatory, or when
    // allRequiredIncluded is true and its code is lock_flight, active or not. For example, a
    // tourPrice of 50000, an active mandatory extra of 2000 and an inactive lock_flight extra of
    // 1500 give 53500 when the flag is true and 52000 when it is false.
    it.active && it.mandatory || allRequiredIncluded && it.code == "lock_flight"
}.sumOf(LTExtra::price) + tourPrice)

fun PackageActualizeAlternativesDto.replaceTour(
    tourId: String,
    tour: PackageAlternativeTourDto
) = copy(tours = tours.filter { it.tourId != tourId } + tour)

fun PackageActualizeAlternativesDto.collectTourIds() = tours.map { it.tourId }.toSet()

fun PackageBonusesDto.isNotCashbackBonus() =
    cashbackIdentifier !in StandardOptions.standardOptions

fun PackageInfoDto.calculateTotalWithFuel(allRequiredIncluded: Boolean) =
    calculateTourPrice(allRequiredIncluded) + (cheapestFlight?.fuelCharge ?: 0)

fun Flow<PackagesInfoDto>.transformToCheapest(): Flow<PackageInfoDto> = transform {
    it.info.values
        .filter { info -> info.isManual || info.searchType == SearchType.HOTEL || info.cheapestFlight != null }
        .minByOrNull { info -> info.calculateTotalWithFuel(false) }
        ?.let { cheapest -> emit(cheapest) }
}
