package level.travel.model.plain_object.similar_tours

import f8.c_2

/**
 * All four fields are non-null; equality compares every one of them.
 */
data class SimilarToursTourPansionPlainObject(
        @field:c_2("id") val id: Int,
        @field:c_2("name") val name: String,
        @field:c_2("description") val description: String,
        @field:c_2("original_name") val originalName: String
)
