/*
 * Search states that Gson reads from the lower-case state strings in a similar-tours reply, such
 * as "no_results" becoming NO_RESULTS.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName

enum class SimilarToursStatePlainObject {
    @SerializedName("error") ERROR,
    @SerializedName("performing") PERFORMING,
    @SerializedName("equivalent") EQUIVALENT,
    @SerializedName("alternative") ALTERNATIVE,
    @SerializedName("no_results") NO_RESULTS
}
