/*
 * Gson-mapped POST reply carrying the request_id string the server returns.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName

class SimilarToursPostResponsePlainObject(
        @field:SerializedName("request_id") val requestId: String
)
