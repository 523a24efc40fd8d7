package level.travel.model.dto

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The private primary constructor makes callers pass a plain list, which is converted once here.
 */
@JvmInline
value class TourPriceChartDto private constructor(
    val entries: ImmutableList<TourPriceChartEntryDto>
) : List<TourPriceChartEntryDto> by entries {
    // Wraps a plain list into the collection type held by this class
    constructor(entries: List<TourPriceChartEntryDto>) : this(entries.toImmutableList())
}
