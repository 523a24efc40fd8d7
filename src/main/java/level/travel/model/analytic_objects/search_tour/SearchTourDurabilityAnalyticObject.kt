/*
 * Pairs a nights count with a flag saying whether it is flexible.
 */
package level.travel.model.analytic_objects.search_tour

data class SearchTourDurabilityAnalyticObject(
  val countNights: Int,
  val flexDates: Boolean
)
