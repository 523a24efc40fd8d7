/*
 * Orders pensions by minPrice, cheapest first, with no tie-break between equal prices.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.Pension

class PensionPriceComparator : Comparator<Pension> {
    override fun compare(first: Pension, second: Pension): Int {
        return compareValues(first.minPrice, second.minPrice)
    }
}
