/*
 * Groups the app's named theme colours into one value, with the explore-screen colours nested
 * under explore.
 */
package level.travel.presentation.util.theme

import androidx.compose.ui.graphics.Color

data class LevelTravelColors(
    val primary: Color,
    val background: Color,
    val backgroundCard: Color,
    val iconBlue: Color,
    val link: Color,
    val explore: ExploreColors
)
