/*
 * Turns each operator filter, in order, into an OfferOperatorFilterDto with its selection state,
 * name, and the lowest price and number of the given pensions belonging to that operator.
 */
package norreno.filter

import level.travel.model.dto.Pension
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.dto.filter.OperatorFilterDto

fun List<OperatorFilterDto>.toOfferOperatorFilters (
    pensions: List<Pension>
): List<OfferOperatorFilterDto> {
    val size = this@toOfferOperatorFilters.size
    val list = ArrayList<OfferOperatorFilterDto>(size)

    this@toOfferOperatorFilters.forEach {
        val operatorPensions = pensions.pensionsForOperator(it.operatorId)
        // An operator with no pensions gets minPrice 0 and offersCount 0.
        list += operatorPensions.run {
            OfferOperatorFilterDto(
                operatorId = it.operatorId,
                isSelected = it.isApplied,
                name = it.operatorName,
                minPrice = minPrice(),
                offersCount = this.size
            )
        }
    }

    return list
}
