/*
 * A single shared ripple theme for text buttons that takes its colour from the color_blue resource
 * as on a light theme. Its alpha comes from black content, the same way as in RippleButtonTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package level.travel.presentation.util.theme

import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import level.travel.R

object RippleTextButtonTheme : RippleTheme {

    /**
     * colorResource is composable and needs a composition, so the colour is looked up on each call
     * rather than stored in the object.
     */
    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(
        contentColor = colorResource(R.color.color_blue),
        lightTheme = true
    )

    // Ripple alpha derived from black content on a light theme.
    @Composable
    override fun rippleAlpha() = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = true
    )
}
