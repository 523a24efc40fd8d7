package level.travel.model.dto

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Outer list holds columns, each a list of entries; the private constructor forces callers through
 * the list conversion below.
 */
@JvmInline
value class TourPriceMatrixDto private constructor(
    val columns: ImmutableList<ImmutableList<TourPriceMatrixEntryDto>>
) : List<ImmutableList<TourPriceMatrixEntryDto>> by columns {
    // Converts every column and then the outer list into the collection type held by this class
    constructor(columns: List<List<TourPriceMatrixEntryDto>>) : this(
        columns.map { it.toImmutableList() }.toImmutableList()
    )
}
