/*
 * Holds a flight date together with a flexible-dates flag as one value.
 */
package level.travel.model.analytic_objects.search_tour

import java.util.Date

data class SearchTourFlightDateAnalyticObject(
    val date: Date,
    val flexDates: Boolean
)
