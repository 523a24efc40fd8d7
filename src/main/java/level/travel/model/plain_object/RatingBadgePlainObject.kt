/*
 * A rating badge with its text and subtext, a type string and RatingBadgeDataPlainObject details.
 * The highlights property is read from the highlight_list key, so its name differs from the JSON
 * key.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RatingBadgePlainObject(
	@SerializedName("text") val text: String,
	@SerializedName("subtext") val subtext: String,
	@SerializedName("badge_type") val badgeType: String,
	@SerializedName("badge_data") val badgeData: RatingBadgeDataPlainObject,
	@SerializedName("highlight_list") val highlights: List<RatingHighlightPlainObject>
)
