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

import p0.s_2

/**
 * Each Font pairs a file with a weight. FontFamily picks the entry that best matches a style's
 * weight and style, so these pairings decide which file renders each weight.
 */
private val fontRegularPrimary = Font(R.font.backpack_regular, FontWeight.d())
private val fontRegularMedium  = Font(R.font.backpack_regular, FontWeight.f())
private val fontRegularLight = Font(R.font.backpack_regular, FontWeight.e())
private val fontBoldPrimary = Font(R.font.backpack_bold, FontWeight.g())
private val fontBoldMedium  = Font(R.font.backpack_bold, FontWeight.b())
private val fontBoldSecondary  = Font(R.font.backpack_bold, FontWeight.c())
private val fontBoldLight = Font(R.font.backpack_bold, FontWeight.a())

/**
 * No style sets its own fontFamily, so every style here resolves through this family: as
 * defaultFontFamily in materialTypography, and directly in typography.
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
 * Used only when no LevelTravelTheme is above. Every style is plain TextStyle.Default here, so
 * text falls back to its defaults.
 */
val LocalLevelTravelTypography = staticCompositionLocalOf {
    LevelTravelTypography(
        fontFamily = FontFamily.b(),
        headlineMd = TextStyle.Default,
        headlineSm = TextStyle.Default,
        headlineXs = TextStyle.Default,
        headlineXsMedium = TextStyle.Default,
        bodyMd = TextStyle.Default,
        bodySm = TextStyle.Default,
        exploreCardTitle = TextStyle.Default
    )
}

/**
 * These values repeat typography one to one. h1 through body2 match headlineMd through bodySm,
 * with size and line height 20/24, 18/22, 15/18, 15/16, 15/18 and 13/16. Edit both sets together.
 */
val materialTypography = Typography(
    defaultFontFamily = fontFamily,
    h1 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(20),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(24)
    ),
    h2 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(18),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(22)
    ),
    h3 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(15),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(18)
    ),
    h4 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(15),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(16)
    ),
    body1 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.f(),
        fontSize = s_2.h(15),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(18)
    ),
    body2 = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.f(),
        fontSize = s_2.h(13),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(16)
    ),
    button = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(18),
        letterSpacing = s_2.h(0)
    )
)

/**
 * exploreCardTitle copies button's weight and size of 18, adds an alignment, and sets no line
 * height or font style.
 */
val typography = LevelTravelTypography(
    fontFamily = fontFamily,
    headlineMd = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(20),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(24)
    ),
    headlineSm = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(18),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(22)
    ),
    headlineXs = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(15),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(18)
    ),
    headlineXsMedium = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(15),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(16)
    ),
    bodyMd = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.f(),
        fontSize = s_2.h(15),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(18)
    ),
    bodySm = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.f(),
        fontSize = s_2.h(13),
        letterSpacing = s_2.h(0),
        fontStyle = FontStyle.b(),
        lineHeight = s_2.h(16)
    ),
    exploreCardTitle = TextStyle(
        color = deepTeal,
        fontWeight = FontWeight.b(),
        fontSize = s_2.h(18),
        letterSpacing = s_2.h(0),
        textAlign = TextAlign.a()
    )
)
