/*
 * Gson-mapped pansion of a tour with id, name, description and original_name; data-class equality
 * and hashing cover all four fields.
 */
package level.travel.model.plain_object.similar_tours

import com.google.gson.annotations.SerializedName

data class SimilarToursTourPansionPlainObject(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("description") val description: String,
        @field:SerializedName("original_name") val originalName: String
)
