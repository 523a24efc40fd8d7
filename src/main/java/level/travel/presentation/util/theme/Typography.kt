/*
 * Builds the app's text styles from two bundled font files. One FontFamily registers the regular
 * file at three weights and the bold file at four, and two style sets built on it serve Material
 * components and the app's own LevelTravelTypography local. Every style uses deepTeal and zero
 * letter spacing, and each style's fontWeight picks the file: Normal in body1 and body2 resolves
 * to backpack_regular, while Bold in the headings and button resolves to backpack_bold.
 */
package level.travel.presentation.util.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import level.travel.R

import androidx.compose.ui.unit.sp

/**
 * This is registered as Light although named primary. Together with the next two entries it maps
 * weights 300, 400 and 500 to the same regular file, so those three weights all draw the same
 * regular glyphs.
 */
private val fontRegularPrimary = Font(R.font.backpack_regular, FontWeight.Light)
private val fontRegularMedium  = Font(R.font.backpack_regular, FontWeight.Normal)
/**
 * Named light, but registered as Medium (500), the heaviest weight served by the regular file.
 */
private val fontRegularLight = Font(R.font.backpack_regular, FontWeight.Medium)
/**
 * The bold file serves SemiBold (600) up through Black (900); h1's FontWeight.Bold (700) matches
 * fontBoldMedium exactly.
 */
private val fontBoldPrimary = Font(R.font.backpack_bold, FontWeight.SemiBold)
private val fontBoldMedium  = Font(R.font.backpack_bold, FontWeight.Bold)
private val fontBoldSecondary  = Font(R.font.backpack_bold, FontWeight.ExtraBold)
private val fontBoldLight = Font(R.font.backpack_bold, FontWeight.Black)

/**
 * Matching goes by weight and style, not by list position, so reordering these entries changes
 * nothing. Material's Typography copies this family into every style that sets none, including all
 * seven styles given below.
 */
private val fontFamily = FontFamily(
    fontRegularPrimary,
    fontRegularMedium,
    fontRegularLight,
    fontBoldPrimary,
    fontBoldMedium,
    fontBoldSecondary,
    fontBoldLight,
)

/**
 * This default is used only when no provider sits above the reader. It gives the platform default
 * family and plain TextStyle.Default, so text outside LevelTravelTheme loses the deepTeal color,
 * sizes and fonts set below instead of failing.
 */
val LocalLevelTravelTypography = staticCompositionLocalOf {
    LevelTravelTypography(
        defaultFontFamily = FontFamily.Default,
        h1 = TextStyle.Default,
        h2 = TextStyle.Default,
        h3 = TextStyle.Default,
        h4 = TextStyle.Default,
        body1 = TextStyle.Default,
        body2 = TextStyle.Default,
        button = TextStyle.Default
    )
}

/**
 * These values repeat typography one to one, h1 through body2 and button alike,
 * with size and line height 20/24, 18/22, 15/18, 15/16, 15/18 and 13/16. Edit both sets together.
 */
val materialTypography = Typography(
    defaultFontFamily = fontFamily,
    h1 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    ),
    h2 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 22.sp
    ),
    h3 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 18.sp
    ),
    h4 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.sp
    ),
    body1 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 18.sp
    ),
    body2 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.sp
    ),
    button = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        letterSpacing = 0.sp
    )
)

/**
 * Its button copies the Material button's weight and size of 18, adds an alignment, and sets no line
 * height or font style.
 */
val typography = LevelTravelTypography(
    defaultFontFamily = fontFamily,
    h1 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 24.sp
    ),
    h2 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 22.sp
    ),
    h3 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 18.sp
    ),
    h4 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.sp
    ),
    body1 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 18.sp
    ),
    body2 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.sp
    ),
    button = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center
    )
)
