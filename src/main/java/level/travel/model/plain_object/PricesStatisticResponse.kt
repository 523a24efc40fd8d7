/*
 * Wraps the statistic list, which is declared non-null, so readers expect a list to be present.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class PricesStatisticResponse(
	@SerializedName("statistic") val statistic: List<PriceStatistic>
)
