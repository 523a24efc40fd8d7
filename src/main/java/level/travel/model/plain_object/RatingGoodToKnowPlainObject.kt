/*
 * Gson reads one good-to-know rating entry from JSON. The entry has short and full text, nested
 * highlights and per-category figures.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RatingGoodToKnowPlainObject(
    @SerializedName("short_text") val shortText: String,
    @SerializedName("text") val text: String,
    @SerializedName("highlight_list") val highlights: List<RatingHighlightPlainObject>,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("count") val count: Int,
    @SerializedName("sentiment") val sentiment: String,
    @SerializedName("score") val score: Int,
    @SerializedName("relevance") val relevance: Double,
    @SerializedName("category_id") val categoryId: String
)
