/*
 * Data class of a price, a percent and a Calendar date, so equals and copy take all three values
 * into account.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class PriceStatistic(
	@SerializedName("price") val price: Long,
	@SerializedName("percent") val percent: Double,
	@SerializedName("date") val date: Calendar
)
