/*
 * Shrinks one Text until its layout stops overflowing. Each layout pass reports overflow through
 * onTextLayout, which lowers the scale state and so triggers another layout at the smaller size.
 * The text stays hidden until the fits flag is set, so the in-between sizes are never drawn.
 */
package level.travel.presentation.components.features.core.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * A text that starts at textSize and shrinks by a tenth at a time until it fits its box without
 * overflowing; it is drawn only once it fits. The line height shrinks with it.
 */
@Composable
fun AutoSizeTextCompose(
    text: String,
    modifier: Modifier = Modifier,
    textSize: TextUnit,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle,
) {
    // Keyed on text, so new text starts again at full size, while a changed textSize or box keeps
    // the scale already reached.
    var scale by remember(text) { mutableStateOf(1f) }
    var fits by remember(text) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        fontSize = textSize * scale,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = if (lineHeight.isSpecified) lineHeight * scale else lineHeight,
        style = style,
        onTextLayout = { result ->
            if (result.didOverflowWidth || result.didOverflowHeight) {
                // From scale 1 the steps go 0.9, 0.81 and so on. At 0.9^11 ≈ 0.31 it still shrinks
                // once more, to 0.9^12 ≈ 0.28. The next overflow then only sets fits, and the text
                // is shown even if it still overflows.
                if (scale > 0.3f) scale *= 0.9f else fits = true
            } else {
                fits = true
            }
        }
    )
}
