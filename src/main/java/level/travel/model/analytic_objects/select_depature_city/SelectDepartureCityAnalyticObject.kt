/*
 * Wraps a single nullable string, compared by value as a data class.
 */
package level.travel.model.analytic_objects.select_depature_city

data class SelectDepartureCityAnalyticObject(
    val flightFromCurrent: String?
)
