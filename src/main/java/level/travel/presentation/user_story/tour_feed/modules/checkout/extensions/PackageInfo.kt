/*
 * Keeps a mutable map of per-tour package info keyed by tour id, merging data from actualization
 * responses, alternative tours, cheapest flights and a placed order. Actualization builds a fresh
 * entry that replaces the old one, while the alternative, flight and order merges copy over an
 * existing entry or else create a new one. Fields that putActualizedInfo does not pass, such as
 * cheapestFlight and bonuses, are not carried over from the old entry, so the order of calls
 * decides what survives.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.extensions

import level.travel.business_logic.mapper.BonusesMapper
import level.travel.model.dto.LTExtra
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageAlternativeTourDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.enums.SearchType

internal fun HotelPackageDto.findExtraByCode(code: String): LTExtra? {
    // Only extras with a non-null hash can match; the first match is returned, or null.
    return ltExtras.find { it.code == code && it.hash != null }
}

internal fun MutableMap<String, PackageInfoDto>.putActualizedInfo(actualize: PackageActualizeDto) {
    // Nothing is stored when the actualized package has no tourId.
    actualize.hotelPackageDto.tourId?.let {
        put(
            key = it,
            value = PackageInfoDto(
                searchType = actualize.searchType,
                tourPrice = actualize.price,
                previousPrice = actualize.previousPrice,
                extras = actualize.ltExtras,
                instantConfirmation = actualize.hotelPackageDto.instantConfirmation,
                cheapType = actualize.hotelPackageDto.cheapType,
                hasMedicalInsurance = actualize.hotelPackageDto.medicalInsurance,
                hasTransfer = actualize.hotelPackageDto.transfer,
                isManual = actualize.hotelPackageDto.isManual
            )
        )
    }
}

internal fun MutableMap<String, PackageInfoDto>.putAlternativeInfo(alternative: PackageAlternativeTourDto) {
    // The alternative's fields override those of an existing entry, while fields it does not set,
    // such as cheapestFlight and hasOrderConcretization, survive through copy; searchType is
    // forced to PACKAGE in both branches.
    put(
        key = alternative.tourId,
        this[alternative.tourId]?.copy(
            searchType = SearchType.PACKAGE,
            previousPrice = alternative.previousPrice,
            tourPrice = alternative.price,
            extras = alternative.extras,
            instantConfirmation = alternative.instantConfirmation,
            hasTransfer = alternative.transfer,
            hasMedicalInsurance = alternative.medicalInsurance,
            cheapType = alternative.cheapType,
            bonuses = alternative.bonuses
        ) ?: PackageInfoDto(
            searchType = SearchType.PACKAGE,
            previousPrice = alternative.previousPrice,
            tourPrice = alternative.price,
            extras = alternative.extras,
            instantConfirmation = alternative.instantConfirmation,
            hasTransfer = alternative.transfer,
            hasMedicalInsurance = alternative.medicalInsurance,
            cheapType = alternative.cheapType,
            bonuses = alternative.bonuses
        )
    )
}

internal fun MutableMap<String, PackageInfoDto>.putFlightInfo(
    tourId: String,
    flight: PackageFlightDto
) {
    // On an existing entry only cheapestFlight changes; a new entry gets searchType PACKAGE.
    put(
        key = tourId,
        this[tourId]?.copy(
            cheapestFlight = flight
        ) ?: PackageInfoDto(
            searchType = SearchType.PACKAGE,
            cheapestFlight = flight
        )
    )
}

internal fun MutableMap<String, PackageInfoDto>.putOrderInfo(order: OrderDto) {
    order.tourId?.let { orderTourId ->
        val lockFlight = order.total.priceInfo.containsKey("lock_flight")
        // Nothing is written unless the order has a tourId and a package_net_price amount, which
        // becomes tourPrice. Example: an order for tour A with lock_flight on a map of A, B and C
        // sets A's flag true and resets it for B and C. The filter copies the keys into a list
        // first, so put does not change the collection being looped over.
        order.total.priceInfo["package_net_price"]?.amount?.let { amountNet ->
            put(
                key = orderTourId,
                value = this[orderTourId]?.copy(
                    tourPrice = amountNet,
                    hasOrderConcretization = lockFlight,
                    bonuses = BonusesMapper.instance.map(order.bonuses)
                ) ?: PackageInfoDto(
                    searchType = order.searchType,
                    tourPrice = amountNet,
                    hasOrderConcretization = lockFlight,
                    bonuses = BonusesMapper.instance.map(order.bonuses)
                )
            )
            // Lock flight stays active only for the ordered tour
            keys.filter { it != orderTourId }.forEach { key ->
                this[key]?.let { info ->
                    put(
                        key = key,
                        value = info.copy(
                            hasOrderConcretization = false
                        )
                    )
                }
            }
        }
    }
}
