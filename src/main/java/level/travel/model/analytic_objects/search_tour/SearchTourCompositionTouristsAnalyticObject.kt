/*
 * Describes a tourist party as an adult count, a kid count and a map of each kid's age.
 */
package level.travel.model.analytic_objects.search_tour

data class SearchTourCompositionTouristsAnalyticObject(
  val adultsCount: Int,
  val kidsCount: Int,
  val kidsAgesObject: Map<String, Int>
) {
  /**
   * Ages [5, 9] give kidsCount 2 and kid_0 to 5, kid_1 to 9. Null ages give 0 and an empty map.
   */
  constructor(adultsCount: Int, kidsAges: List<Int>?) : this(adultsCount, kidsAges?.size
    ?: 0, kidsAges?.mapIndexed { index, age -> "kid_${index}" to age }?.toMap()
    ?: HashMap<String, Int>())
}
