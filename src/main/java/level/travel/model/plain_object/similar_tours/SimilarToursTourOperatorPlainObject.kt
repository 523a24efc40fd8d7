package level.travel.model.plain_object.similar_tours

import f8.c_2

/**
 * Data class, so two operators are equal only when id and name both match.
 */
data class SimilarToursTourOperatorPlainObject(
        @field:c_2("id") val id: Int,
        @field:c_2("name") val name: String
)
