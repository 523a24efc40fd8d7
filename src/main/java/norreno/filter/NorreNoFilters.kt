/*
 * Extension functions that narrow hotel rooms to operators whose filters are applied, rebuild date
 * headers with per-operator figures, and order rooms by price. filterRoomsByOperators drops rooms
 * and offers with no matching pension, then regroups each offer's remaining pensions by nights
 * through cheapestOffer. sortRoomsByMinPrice ranks rooms by their cheapest price for one nights
 * count.
 */
package norreno.filter

import level.travel.model.dto.HotelOfferItemDto
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.Pension
import level.travel.model.dto.filter.OperatorFilterDto

fun List<NorreNoRoomDto>.filterRoomsByOperators(filters: List<OperatorFilterDto>): List<NorreNoRoomDto> {
    return filter { room -> room.pensions.anyPensionMatches(filters) }
        .map { room ->
            val offers = room.offers.filter { offer -> offer.collectOfferPensions().anyPensionMatches(filters) }
            // Offers kept above still hold every pension; this rebuild drops the non-matching ones
            // and keys the rest by nights, each entry led by its cheapest pension.
            room.copy(
                offers = offers.map { offer ->
                    offer.first to offer.collectOfferPensions().filterPensionsByOperators(filters)
                        .groupBy { it.nights }
                        .mapValues { it.value.cheapestOffer() }
                }
            )
        }
}

fun List<NorreNoRoomDto>.collectPensions(): List<Pension> {
    val pensions = mutableListOf<Pension>()
    forEach { pensions.addAll(it.pensions) }

    return pensions
}

fun Pair<String, Map<Int, HotelOfferItemDto>>.collectOfferPensions(): List<Pension> {
    return second.flatMap { it.value.pensions }
}

// Rebuilds each date header with operator filters computed from the pensions of its rooms.
fun Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>.filterDateHeaders(
    filters: List<OperatorFilterDto>
): Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>> {
    return mapKeys {
        val pensions = it.value.collectPensions()
        val operatorFilters = filters.toOfferOperatorFilters(pensions)

        it.key.copy(operatorFilters = operatorFilters)
    }
}

fun List<NorreNoRoomDto>.sortRoomsByMinPrice(nights: Int): List<NorreNoRoomDto> {
    return sortedWith(Comparator { leftValue, rightValue ->
        val leftPrice = leftValue.lowestPrice(nights)
        val rightPrice = rightValue.lowestPrice(nights)

        compareValues(leftPrice, rightPrice)
    })
}

private fun NorreNoRoomDto.lowestPrice(nights: Int): Int {
    var minPrice: Int? = null

    offers.forEach { pair ->
        val operators = pair.second[nights]
        // An offer lacking this nights count or a minPension counts as Int.MAX_VALUE, as does a
        // room with no offers, so such rooms sort after any priced room; offers priced 500 and
        // missing give 500.
        val price = operators?.minPension?.minPrice ?: Int.MAX_VALUE

        minPrice = if (minPrice == null || minPrice!! > price) {
            price
        } else {
            minPrice
        }
    }

    return minPrice ?: Int.MAX_VALUE
}
