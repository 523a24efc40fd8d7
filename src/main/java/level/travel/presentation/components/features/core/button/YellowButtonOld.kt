/*
 * Draws a full-width Material button whose own background is transparent and whose content padding
 * is removed, so an inner Box paints the yellow look instead. The Box shows a vertical yellow
 * gradient when enabled and a 30%-alpha yellow color resource when disabled. positionModifier
 * places the outer Button, while modifier styles the inner Box.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import level.travel.R

@Composable
fun YellowButtonOld(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    positionModifier: Modifier = Modifier,
    enabled: Boolean = true,
    horizontalPadding: Dp = 8.dp,
    verticalPadding:Dp=8.dp,
    content: @Composable BoxScope.() -> Unit,
) {
// A transparent background lets the Box's brush show through as the visible button color.
val colors=ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
// Empty padding removes Button's default content padding so the Box background fills the whole
// button.
val paddingButton= PaddingValues()
    Button(
        onClick = onClick,
        modifier = positionModifier
            .fillMaxWidth(),
        enabled = enabled,
       colors = colors,
        contentPadding = paddingButton
    ) {
        // Because modifier is chained after background and padding, the caller's modifier applies
        // inside the padded area, not to the painted background.
        Box(
            Modifier
                // Gradient when enabled, faded solid yellow when disabled
                .background(
                    if (enabled) Brush.verticalGradient(
                        listOf(Color(0xFFFFE700), Color(0xFFFFD100)),
                        )
                    else SolidColor(colorResource(R.color.yellow).copy(alpha = .3f))
                )
                .fillMaxWidth()
                .padding(horizontalPadding, verticalPadding)
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            // Content runs in BoxScope, so it can call align to override the centered placement.
            content()
        }
    }
}
