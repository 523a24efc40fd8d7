package level.travel.model.plain_object

import f8.c_2

/**
 * One highlighted fragment, which can belong to several categories listed by id.
 */
class RatingHighlightPlainObject(
    @c_2("text") val text: String,
    @c_2("confidence") val confidence: Double,
    @c_2("category_id_list") val categoryIds: List<String>
)
