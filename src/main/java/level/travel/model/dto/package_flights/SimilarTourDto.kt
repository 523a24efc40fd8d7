/*
 * Plain holder for one similar tour's room and pansion names, date range, nights, operator, price
 * and ids. It is not Parcelable.
 */
package level.travel.model.dto.package_flights

import java.util.Date

class SimilarTourDto(
    val roomName: String,
    val pansionName: String,
    val startDate: Date,
    val endDate : Date,
    val nights: Int,
    val tourOperatorName: String,
    val price: Int,
    val requestId: String,
    val tourId: String
)
