package level.travel.model.plain_object

import f8.c_2
import java.util.Date

/**
 * Dates and night counts side by side; nothing here derives or checks nightsCount, nightsShift and
 * originalNights against each other.
 */
class PackageDatesInfoPlainObject(
    @c_2("start_date") val startDate: Date,
    @c_2("end_date") val endDate: Date,
    @c_2("original_nights") val originalNights: Int,
    @c_2("nights_count") val nightsCount: Int,
    @c_2("nights_shift") val nightsShift: Int,
    @c_2("check_in") val checkIn: Date,
    @c_2("check_out") val checkOut: Date
)
