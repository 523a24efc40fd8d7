/*
 * Gson-mapped operator of a tour with numeric id and name; as a data class, equality covers both
 * fields.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName

data class SimilarToursTourOperatorPlainObject(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String
)
