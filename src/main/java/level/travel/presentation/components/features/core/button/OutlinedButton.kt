package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.RippleButtonTheme

/**
 * Outlined button with border. color defined text color, also allows you to change border and ripple color
 * @param text String, text on button
 * @param color Color, text and accent color
 * @param modifier Modifier, component modifier
 * @param enabled enable or disable button
 * @param contentPadding padding between button edges and text
 * @param shape button shape
 * @param onClick OnClick action callback
 */
@Composable
fun OutlineTextButton(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    shape: Shape = MaterialTheme.shapes.small
) {
    // This delegates to OutlinedButton so the text variant gets the same border and ripple
    // handling.
    OutlinedButton(
        color = color,
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        // Text color is set directly from color rather than inherited from the button's content
        // color, so the label always matches the border. The 4 dp vertical padding is added on top
        // of contentPadding.
        Text(
            text = text,
            color = color,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LevelTravelTheme.typography.button
                .copy(
                    fontWeight = FontWeight.Medium,
                ),
        )
    }
}

/**
 * Outlined button with border. color defined text color, also allows you to change border and ripple color
 * @param color Color, text and accent color
 * @param modifier Modifier, component modifier
 * @param enabled enable or disable button
 * @param contentPadding padding between button edges and child
 * @param shape button shape
 * @param onClick OnClick action callback
 * @param content button content
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun OutlinedButton(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    shape: Shape = MaterialTheme.shapes.small,
    content: @Composable RowScope.() -> Unit
) {
    // The ripple theme is provided only around this button, so its press feedback takes the accent
    // color while ripples outside it keep the surrounding theme.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleButtonTheme(color = color)
    ) {
        // The border and ripple both take the same color, so one parameter recolors every accent
        // of the button.
        androidx.compose.material.OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            border = BorderStroke(
                width = 1.dp,
                color = color
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                Color.Transparent,
                color
            ),
            contentPadding = contentPadding,
            content = content
        )
    }
}
