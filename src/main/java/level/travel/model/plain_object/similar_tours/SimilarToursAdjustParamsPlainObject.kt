package level.travel.model.plain_object.similar_tours

import f8.c_2
import java.util.Date

/**
 * Unlike the search params, kids ages may be null here.
 */
class SimilarToursAdjustParamsPlainObject(
        @field:c_2("start_date") val startDate: Date,
        @field:c_2("nights_count") val nightsCount: Int,
        @field:c_2("adults_count") val adultsCount: Int,
        @field:c_2("kids_ages") val kidsAges: List<Int>?
)
