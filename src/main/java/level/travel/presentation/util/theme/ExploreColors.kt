/*
 * Groups five ExploreMonthColors sets, one each for the empty, default, low, medium and high month
 * states.
 */
package level.travel.presentation.util.theme

data class ExploreColors(
    val monthEmpty: ExploreMonthColors,
    val monthDefault: ExploreMonthColors,
    val monthLow: ExploreMonthColors,
    val monthMedium: ExploreMonthColors,
    val monthHigh: ExploreMonthColors
)
