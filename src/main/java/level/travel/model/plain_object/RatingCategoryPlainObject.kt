/*
 * Gson fills this read-only holder for one rating category from a JSON object, with each
 * constructor parameter bound to its @SerializedName key.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RatingCategoryPlainObject(
    @SerializedName("count") val count: Int,
    @SerializedName("sentiment") val sentiment: String,
    @SerializedName("score") val score: Int,
    @SerializedName("relevance") val relevance: Double,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("testimonial") val testimonial: String
)
