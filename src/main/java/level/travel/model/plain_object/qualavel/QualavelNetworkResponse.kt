/*
 * Top-level reply of the qualavel lookup, pairing the search context with the list of results.
 */
package level.travel.model.plain_object.qualavel

import com.google.gson.annotations.SerializedName

class QualavelNetworkResponse(
        @SerializedName("searchContext")
        val searchContext: QualavelSearchContext,
        @SerializedName("result")
        val result: List<QualavelPlainObject>
)
