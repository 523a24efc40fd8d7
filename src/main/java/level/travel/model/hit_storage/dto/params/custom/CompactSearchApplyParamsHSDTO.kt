package level.travel.model.hit_storage.dto.params.custom

import f8.c_2
import java.util.Date

/**
 * Either country field may be null. Date ranges are not checked for order.
 */
class CompactSearchApplyParamsHSDTO(
	@c_2("start_date_from") val startDateFrom: Date,
	@c_2("start_date_till") val startDateTill: Date,
	@c_2("end_date_from") val endDateFrom: Date,
	@c_2("end_date_till") val endDateTill: Date,
	@c_2("country_id") val countryId: Int?,
	@c_2("country_iso") val countryIso: String?
)
