/*
 * Pairs a nullable hotel id with a nullable name; either may be absent.
 */
package level.travel.model.analytic_objects.search_tour

data class SearchTourHotelAnalyticObject(
    val id: Int?,
    val name: String?
)
