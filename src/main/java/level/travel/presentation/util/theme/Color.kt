/*
 * Defines the app's palette as top-level Compose colors, plus a static composition local that
 * carries a LevelTravelColors set. The local's default puts Color.Unspecified in every slot, so a
 * read outside any provider gets unspecified colors instead of an error; LevelTravelTheme provides
 * the real set. Many constants repeat one literal, such as blue, blueAlt, blueSecondary,
 * brandBlueAlt and ActionColor at 0xFF007AFF, so changing one leaves the others unchanged.
 */
package level.travel.presentation.util.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB, so a leading FF means fully opaque; here red is 0x00, green 0x7A and
 * blue 0xFF.
 */
val blue = Color(0xFF007AFF)
val lightGray = Color(0xFFF2F2F2)
val deepTeal = Color(0xFF17181A)
val silverGray = Color(0xFFC2C5CC)
/**
 * This is an alias of silverGray rather than a copied literal, so it follows any edit to
 * silverGray; silverGraySecondary and silverGrayTertiary do not.
 */
val silverGrayAlt = silverGray
/**
 * Alpha 0xF2 is 242 of 255, so this white, like translucentRed, is about 95% opaque.
 */
val translucentWhite = Color(0xF2FFFFFF)
val translucentRed = Color(0xF2D0021B)
/**
 * Alpha 0x66 is 102 of 255, which gives black at 40% opacity.
 */
val overlayDim = Color(0x66000000)
val blueAlt = Color(0xFF007AFF)
val paleGray = Color(0xFFE6E6E6)
val cream = Color(0xFFFFFBE5)
val silverGraySecondary = Color(0xFFC2C5CC)
val blueSecondary = Color(0xFF007AFF)
val red = Color(0xFFD0021B)
val paleRose = Color(0xFFF9EAEC)
private val paleGrayAlt = Color(0xFFE6E6E6)
val slateGray = Color(0xFF919499)
val mediumGray = Color(0xFF999999)
private val creamAlt = Color(0xFFFFFBE5)
val limeGreen = Color(0xFFCCE763)
val green = Color(0xFF6ABF40)
val khaki = Color(0xFFCECAB7)
val oliveGreen = Color(0xFF9DB63D)
private val orange = Color(0xFFFD6434)
val pink = Color(0xFFEFC1C7)
val ivory = Color(0xFFF3F2E8)
val darkGray = Color(0xFF4D4D4D)
val silverGrayTertiary = Color(0xFFC2C5CC)
val slateGrayAlt = Color(0xFF919499)
val yellow = Color(0xFFF8E71C)
private val lightGrayAlt = Color(0xFFF2F2F2)
val darkGrayAlt = Color(0xFF4D4D4D)
val mistGray = Color(0xFFE6E9EE)
val yellowAlt = Color(0xFFF8E71C)
val creamSecondary = Color(0xFFFFFBE5)
val paleYellow = Color(0xFFFEFAD0)
val lightSilver = Color(0xFFDDDDDD)
val softGray = Color(0xFFE5E5E5)
val iceBlue = Color(0xFFE6F2FF)
val azure = Color(0xFF2B8CFF)
val sageGreen = Color(0xFF8DB48E)
val indigoSoft = Color(0xFF6F7BD9)
/**
 * Despite the name, this is a very light gray-blue (F4, F6, FA), not the 0xFF007AFF held by
 * brandBlueAlt.
 */
val brandBlue = Color(0xFFF4F6FA)
val brandBlueAlt = Color(0xFF007AFF)
val blueAccent = Color(0xFF1E88E5)
val goldAlias = Color(0xFFFFC107)
val goldBeige = Color(0xFFF3E3C3)
val goldLight = Color(0xFFFFE8A3)
val softGold = Color(0xFFF5D67B)
val softGoldAlt = Color(0xFFF1E4BE)
val lavender = Color(0xFFE6E6FA)
val navyBlue = Color(0xFF1B2A4A)
val deepNavy = Color(0xFF101B33)
val frostBlue = Color(0xFFDCEBFA)
val slateBlue = Color(0xFF5A6E8C)
val skyTint = Color(0xFFEAF4FF)
val periwinkle = Color(0xFFCCD5FF)
val blushPink = Color(0xFFF8D7DA)
val pinkTint = Color(0xFFFCE8EC)
val accentCoral = Color(0xFFFF6F61)
val peachOrange = Color(0xFFFFB07C)
val lightPeach = Color(0xFFFFE5D4)
val mintCream = Color(0xFFF0FAF4)
val butterYellow = Color(0xFFFFF1A8)
val honeyYellow = Color(0xFFFFD54F)
val paleIvory = Color(0xFFFBFAF3)
val backgroundGray = Color(0xFFF5F5F5)
/**
 * Alpha 0x99 is 153 of 255, which gives white at 60% opacity.
 */
val overlayColor = Color(0x99FFFFFF)
val ActionColor = Color(0xFF007AFF)
val ColorInput = Color(0xFFF2F2F2)
val SkeletonBoneColor = Color(0xFFE6E9EE)

/**
 * The first five colors are passed by position, so they bind to LevelTravelColors' parameters in
 * declaration order. The lambda runs only when no provider sits above the reader.
 */
val LocalLevelTravelColors = staticCompositionLocalOf {
    LevelTravelColors(
        Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified,
        explore = ExploreColors(
            monthEmpty = ExploreMonthColors(
                Color.Unspecified, Color.Unspecified, Color.Unspecified
            ),
            monthDefault = ExploreMonthColors(
                Color.Unspecified, Color.Unspecified, Color.Unspecified
            ),
            monthLow = ExploreMonthColors(
                Color.Unspecified, Color.Unspecified, Color.Unspecified
            ),
            monthMedium = ExploreMonthColors(
                Color.Unspecified, Color.Unspecified, Color.Unspecified
            ),
            monthHigh = ExploreMonthColors(
                Color.Unspecified, Color.Unspecified, Color.Unspecified
            )
        )
    )
}
