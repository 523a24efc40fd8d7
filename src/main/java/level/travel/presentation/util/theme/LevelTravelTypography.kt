/*
 * Bundles a default font family with text styles for four heading levels, two body sizes and
 * buttons.
 */
package level.travel.presentation.util.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

data class LevelTravelTypography(
    val defaultFontFamily: FontFamily,
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button: TextStyle
)
