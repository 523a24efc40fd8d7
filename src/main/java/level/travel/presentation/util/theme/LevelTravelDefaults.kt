package level.travel.presentation.util.theme

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Material palette mirrors the custom colors below so Material components match; surface reuses
 * the background color.
 */
val materialColors = lightColors(
    primary = brandBlueAlt,
    background = brandBlue,
    surface = brandBlue,
)

/**
 * In the explore months, march and apr backgrounds use alpha 0x7F (127/255, about 50%), so
 * whatever lies beneath shows through.
 */
val colors = LevelTravelColors(
    primary = brandBlueAlt,
    background = brandBlue,
    backgroundCard = Color.White,
    iconBlue = blueAccent,
    link = blueAccent,
    explore = ExploreColors(
        jan = ExploreMonthColors(
            background = Color(0xFFC2C5CC),
            tag = Color(0xFFC2C5CC),
            tagText = Color(0xFFFFFFFF)
        ),

        feb = ExploreMonthColors(
            background = Color(0xFF919499),
            tag = Color(0xFF17181A),
            tagText = Color(0xFFFFFFFF)
        ),

        march = ExploreMonthColors(
            background = Color(0x7F17181A),
            tag = Color(0xFF17181A),
            tagText = Color(0xFFF1F7D2)
        ),

        apr = ExploreMonthColors(
            background = Color(0x7F17181A),
            tag = Color(0xFF17181A),
            tagText = Color(0xFFCCE763)
        ),

        may = ExploreMonthColors(
            background = Color(0xFFCCE763),
            tag = Color(0xFFFFFFFF),
            tagText = Color(0xFF6ABF40)
        )
    )
)
