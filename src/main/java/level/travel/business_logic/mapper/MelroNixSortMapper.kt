/*
 * Reads the "sort_by" query parameter of a Uri and picks a sort type. The match is exact, so a
 * missing, unknown or differently cased value such as "price,ASC" falls back to RELEVANCE.
 */
package level.travel.business_logic.mapper

import android.net.Uri
import level.travel.model.enums.MelroNixSortType

object MelroNixSortMapper {
    fun parseSortType(from: Uri): MelroNixSortType = when (from.getQueryParameter("sort_by")) {
        "price,asc" -> MelroNixSortType.PRICE_ASC
        "price,desc" -> MelroNixSortType.PRICE_DESC
        "relevance" -> MelroNixSortType.RELEVANCE
        "rating,desc" -> MelroNixSortType.RATING_DESC
        else -> MelroNixSortType.RELEVANCE
    }
}
