/*
 * Carries the old and new minimum prices, either possibly null, for a tour with its start and end
 * dates.
 */
package level.travel.model.hit_storage.dto.params.custom

import com.google.gson.annotations.SerializedName
import java.util.Date

class TourPriceChangeDateHSDTO(
	@SerializedName("old_min_price") val oldMinPrice: Int?,
	@SerializedName("new_min_price") val newMinPrice: Int?,
	@SerializedName("start_date") val startDate: Date,
	@SerializedName("end_date") val endDate: Date
)
