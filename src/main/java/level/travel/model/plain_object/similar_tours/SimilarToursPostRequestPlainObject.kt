/*
 * Gson-mapped POST body that starts a similar-tours search: the required search_params plus
 * adjust_params, which defaults to null when left out.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName

class SimilarToursPostRequestPlainObject(
        @field:SerializedName("search_params") val searchParams: SimilarToursSearchParamsPlainObject,
        @field:SerializedName("adjust_params") val adjustParams: SimilarToursAdjustParamsPlainObject? = null
)
