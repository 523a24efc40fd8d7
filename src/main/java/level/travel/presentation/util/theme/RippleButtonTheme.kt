/*
 * A ripple theme whose colour follows the colour passed in at construction and is computed as for
 * a light theme. The ripple alpha does not depend on that colour.
 */
@file:Suppress("DEPRECATION_ERROR")

package level.travel.presentation.util.theme

import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class RippleButtonTheme(
    private val color: Color
) : RippleTheme {

    /**
     * Passing the stored colour as the content colour makes the ripple tint follow it.
     */
    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(
        contentColor = color,
        lightTheme = true
    )

    // Ripple alpha derived from black content on a light theme.
    @Composable
    override fun rippleAlpha() = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = true
    )
}
