/*
 * Pairs an optional destination country id with its optional name.
 */
package level.travel.model.analytic_objects.search_tour

data class SearchTourCountryAnalyticObject(
  val id: Int?,
  val name: String?
)
