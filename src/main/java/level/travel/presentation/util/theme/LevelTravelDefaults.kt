/*
 * Defines the default theme values: a Material light palette and a matching LevelTravelColors.
 * Both draw on the brand blues and blueAccent, and the colour set adds one colour group for each
 * explore month level.
 */
package level.travel.presentation.util.theme

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Month levels run from opaque grey empty and default tiers, through semi-transparent low and
 * medium tiers, to an opaque high tier. Low and medium share the same background and title, so
 * only their price colour tells them apart; high alone uses a white title.
 */
object LevelTravelDefaults {

/**
 * Primary is brandBlueAlt and background is brandBlue, as in colors below, so the Material palette
 * and the app palette agree on those roles; surface also takes brandBlue.
 */
val materialColors = lightColors(
    primary = brandBlueAlt,
    background = brandBlue,
    surface = brandBlue,
)

/**
 * In the explore months, the low and medium month backgrounds use alpha 0x7F (127/255, about 50%), so
 * whatever lies beneath shows through.
 */
val colors = LevelTravelColors(
    primary = brandBlueAlt,
    background = brandBlue,
    backgroundCard = Color.White,
    iconBlue = blueAccent,
    link = blueAccent,
    explore = ExploreColors(
        monthEmpty = ExploreMonthColors(
            background = Color(0xFFC2C5CC),
            title = Color(0xFF17181A),
            price = Color(0xFFFFFFFF)
        ),

        monthDefault = ExploreMonthColors(
            background = Color(0xFF919499),
            title = Color(0xFF17181A),
            price = Color(0xFFFFFFFF)
        ),

        monthLow = ExploreMonthColors(
            background = Color(0x7F17181A),
            title = Color(0xFF17181A),
            price = Color(0xFFF1F7D2)
        ),

        monthMedium = ExploreMonthColors(
            background = Color(0x7F17181A),
            title = Color(0xFF17181A),
            price = Color(0xFFCCE763)
        ),

        monthHigh = ExploreMonthColors(
            background = Color(0xFFCCE763),
            title = Color(0xFFFFFFFF),
            price = Color(0xFF6ABF40)
        )
    )
)
}
