package level.travel.model.plain_object

import f8.c_2

/**
 * Carries the same category fields as RatingCategoryPlainObject, plus text and its highlighted
 * fragments.
 */
class RatingGoodToKnowPlainObject(
    @c_2("short_text") val shortText: String,
    @c_2("text") val text: String,
    @c_2("highlight_list") val highlights: List<RatingHighlightPlainObject>,
    @c_2("category_name") val categoryName: String,
    @c_2("count") val count: Int,
    @c_2("sentiment") val sentiment: String,
    @c_2("score") val score: Int,
    @c_2("relevance") val relevance: Double,
    @c_2("category_id") val categoryId: String
)
