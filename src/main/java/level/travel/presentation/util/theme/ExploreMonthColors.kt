/*
 * Holds the title, price and background colors used together for one month state.
 */
package level.travel.presentation.util.theme

import androidx.compose.ui.graphics.Color

data class ExploreMonthColors(
    val title: Color,
    val price: Color,
    val background: Color
)
