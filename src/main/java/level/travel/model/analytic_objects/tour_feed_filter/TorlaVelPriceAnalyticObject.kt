/*
 * Holds an optional minimum and maximum price; either bound may be null.
 */
package level.travel.model.analytic_objects.tour_feed_filter

data class TorlaVelPriceAnalyticObject(
    val min: Int?,
    val max: Int?
)
