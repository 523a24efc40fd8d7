/*
 * Draws a full-width button filled with a horizontal yellow gradient, with a text variant and a
 * text-or-spinner variant built on one base composable. Both variants delegate to YellowButton,
 * passing a Text or a progress indicator as its content and a 48 dp default minimum height. The
 * base button makes Material's own background transparent and drops its padding, so an inner
 * gradient Box fills the button and applies padding itself. In the progress variant, the selected
 * flag of ToggleState both disables the button and swaps its label for a spinner.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun YellowButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(8.dp, 4.dp),
    minHeight: Dp? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // A transparent background and empty content padding let the inner Box's gradient reach the
    // button's edges instead of being framed by Material's default color and padding.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = PaddingValues()
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFFFE700),
                            Color(0xFFFFD100)
                        )
                    )
                )
                .then(
                    // Lightens the gradient while the button is disabled
                    if(!enabled) {
                        // Draws the rest of the Box first, then a half-transparent pale rectangle
                        // on top, so the veil covers the content as well as the gradient drawn by
                        // the background modifier before it.
                        Modifier.drawWithContent {
                            drawContent()
                            drawRect(
                                color = Color(0xFFFFF6AB).copy(
                                    alpha = 0.5f
                                )
                            )
                        }
                    } else Modifier
                )
                .fillMaxWidth()
                .then(
                    minHeight?.run {
                        Modifier.defaultMinSize(
                            minHeight = minHeight
                        )
                    } ?: Modifier
                )
                .padding(8.dp)
                .padding(contentPadding)
        ) {
            content()
        }
    }
}

@Composable
fun YellowButtonText(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    height: Dp? = 48.dp,
    contentPadding: PaddingValues = PaddingValues(8.dp, 4.dp),
    onClick: () -> Unit
) {
    YellowButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        contentPadding = contentPadding,
        minHeight = height
    ) {
        Text(
            text = text,
            style = LevelTravelTheme.typography.button
        )
    }
}

@Composable
fun YellowButtonTextWithProgress(
    text: String,
    modifier: Modifier = Modifier,
    state: ToggleState = ToggleState(),
    height: Dp? = 48.dp,
    contentPadding: PaddingValues = PaddingValues(8.dp, 4.dp),
    onClick: () -> Unit
) {
    YellowButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = state.enabled && !state.selected,
        contentPadding = contentPadding,
        minHeight = height
    ) {
        // A selected state replaces the label with a 24 dp spinner, centered through
        // BoxScope.align.
        if(state.selected) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                color = Color(0xFFF5A623),
                strokeWidth = 3.dp
            )
        } else {
            Text(
                text = text,
                style = LevelTravelTheme.typography.button
            )
        }
    }
}
