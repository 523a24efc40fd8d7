/*
 * Pension list helpers that match pensions against applied operator filters and reduce them to
 * cheapest prices. A pension matches when some applied filter names its operator; cheapestOffer
 * and cheapestPerNights pick by lowest minPrice.
 */
package norreno.filter

import level.travel.model.dto.HotelOfferItemDto
import level.travel.model.dto.Pension
import level.travel.model.dto.filter.OperatorFilterDto

fun List<Pension>.filterPensionsByOperators(filters: List<OperatorFilterDto>): List<Pension> {
    return filter { it.matchesOperatorFilter(filters) }
}

fun List<Pension>.pensionsForOperator(operatorId: Int): List<Pension> {
    return filter { it.operatorId == operatorId }
}

fun List<Pension>.minPrice(): Int {
    var minPrice: Int? = null

    forEach {
        minPrice = if (minPrice == null || minPrice!! > it.minPrice) {
            it.minPrice
        } else {
            minPrice
        }
    }

    // An empty list yields 0 rather than a sentinel.
    return minPrice ?: 0
}

fun List<Pension>.cheapestPerNights(): Map<Int, Pension> {
    // groupBy never creates an empty group, so minByOrNull always finds a pension here.
    return groupBy { it.nights }.mapValues { entry -> entry.value.minByOrNull { it.minPrice }!! }
}

fun List<Pension>.cheapestPerNightsFiltered(filters: List<OperatorFilterDto>): Map<Int, Pension> {
    return filterPensionsByOperators(filters).cheapestPerNights()
}

fun List<Pension>.anyPensionMatches(filters: List<OperatorFilterDto>): Boolean {
    return any { it.matchesOperatorFilter(filters) }
}

fun Pension.matchesOperatorFilter(filters: List<OperatorFilterDto>): Boolean {
    filters.forEach {
        if (it.isApplied && it.operatorId == this.operatorId) {
            return true
        }
    }

    return false
}

fun List<Pension>.cheapestOffer(): HotelOfferItemDto {
    require(this.isNotEmpty())

    val minPrice = minByOrNull { it.minPrice }!!
    val others = if (size > 1) {
        // Example: prices 300, 100, 200 give lead 100 and others 200, 300; minus removes only the
        // first pension equal to the lead.
        minus(minPrice).sortedWith(Comparator { o1, o2 -> compareValues(o1.minPrice, o2.minPrice) })
    } else {
        emptyList()
    }

    return HotelOfferItemDto(minPrice, others)
}
