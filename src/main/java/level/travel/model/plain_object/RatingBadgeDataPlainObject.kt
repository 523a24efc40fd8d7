/*
 * Ranking data behind a rating badge. The two Double popularity values are always present, while
 * category id, rank, score and category name are nullable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RatingBadgeDataPlainObject(
	@SerializedName("popularity") val popularity: Double,
	@SerializedName("global_popularity") val globalPopularity: Double,
	@SerializedName("category_id") val categoryId: String?,
	@SerializedName("rank") val rank: Int?,
	@SerializedName("score") val score: Int?,
	@SerializedName("category_name") val categoryName: String?
)
