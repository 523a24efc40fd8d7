/*
 * Gson maps a highlight's text, its confidence value and its list of category id strings from JSON
 * into this holder.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RatingHighlightPlainObject(
    @SerializedName("text") val text: String,
    @SerializedName("confidence") val confidence: Double,
    @SerializedName("category_id_list") val categoryIds: List<String>
)
