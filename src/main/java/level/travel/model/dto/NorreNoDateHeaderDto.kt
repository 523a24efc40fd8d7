/*
 * Parcelize header for one date, with flags for empty and empty-after-filtering results, a map
 * from Int keys to Pension, and operator filters, both empty by default.
 */
package level.travel.model.dto

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import level.travel.model.dto.filter.OfferOperatorFilterDto

@Parcelize
data class NorreNoDateHeaderDto(
    val date: Date,
    val isEmpty: Boolean,
    val isEmptyFiltered: Boolean,
    val nightsMinPension: Map<Int, Pension> = mapOf(),
    val operatorFilters: List<OfferOperatorFilterDto> = listOf(),
) : Parcelable
