/*
 * Holds applied compact-search parameters for Gson: start and end date windows as from/till pairs,
 * plus an optional country id and ISO code.
 */
package level.travel.model.hit_storage.dto.params.custom

import com.google.gson.annotations.SerializedName
import java.util.Date

class CompactSearchApplyParamsHSDTO(
	@SerializedName("start_date_from") val startDateFrom: Date,
	@SerializedName("start_date_till") val startDateTill: Date,
	@SerializedName("end_date_from") val endDateFrom: Date,
	@SerializedName("end_date_till") val endDateTill: Date,
	@SerializedName("country_id") val countryId: Int?,
	@SerializedName("country_iso") val countryIso: String?
)
