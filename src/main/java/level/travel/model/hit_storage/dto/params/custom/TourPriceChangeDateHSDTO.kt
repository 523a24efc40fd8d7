package level.travel.model.hit_storage.dto.params.custom

import f8.c_2
import java.util.Date

/**
 * Either minimum price may be null, but both dates are required.
 */
class TourPriceChangeDateHSDTO(
	@c_2("old_min_price") val oldMinPrice: Int?,
	@c_2("new_min_price") val newMinPrice: Int?,
	@c_2("start_date") val startDate: Date,
	@c_2("end_date") val endDate: Date
)
