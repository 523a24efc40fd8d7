package level.travel.model.plain_object

import f8.c_2

/**
 * Per-category review summary: relevance is fractional, while count and score are whole numbers.
 */
class RatingCategoryPlainObject(
    @c_2("count") val count: Int,
    @c_2("sentiment") val sentiment: String,
    @c_2("score") val score: Int,
    @c_2("relevance") val relevance: Double,
    @c_2("category_id") val categoryId: String,
    @c_2("category_name") val categoryName: String,
    @c_2("testimonial") val testimonial: String
)
