/*
 * Holds a package's dates as Gson maps them: trip start and end, check-in and check-out, and
 * original, counted and shifted night numbers.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson parses the Date fields with its configured date format.
 */
class PackageDatesInfoPlainObject(
    @SerializedName("start_date") val startDate: Date,
    @SerializedName("end_date") val endDate: Date,
    @SerializedName("original_nights") val originalNights: Int,
    @SerializedName("nights_count") val nightsCount: Int,
    @SerializedName("nights_shift") val nightsShift: Int,
    @SerializedName("check_in") val checkIn: Date,
    @SerializedName("check_out") val checkOut: Date
)
