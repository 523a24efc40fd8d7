/*
 * Holds a hotel's rating details: score and its description, text, popularity, and lists of
 * good-to-know items, badges and categories.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * The three lists use shorter names than their _list JSON keys.
 */
class HotelRatingFeaturesPlainObject(
    @SerializedName("good_to_know_list")
    val goodToKnow: List<RatingGoodToKnowPlainObject>,

    @SerializedName("badge_list")
    val badges: List<RatingBadgePlainObject>,

    @SerializedName("global_popularity")
    val globalPopularity: Double?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("score")
    val score: Float?,

    @SerializedName("score_description")
    val scoreDescription: String?,

    @SerializedName("category_list")
    val categories: List<RatingCategoryPlainObject>
)
