/*
 * The result is an outer String-keyed map whose values are String-keyed maps of matrix entries.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class TourPriceMatrixResponse(
    @SerializedName("result") val result: Map<String, Map<String, TourPriceMatrixEntryPlainObject>>
)
