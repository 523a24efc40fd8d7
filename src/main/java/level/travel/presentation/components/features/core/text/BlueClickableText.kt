/*
 * Draws a tappable label in the theme's link colour, 15 sp unless the caller passes another size.
 */
package level.travel.presentation.components.features.core.text

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import level.travel.presentation.util.theme.LevelTravelTheme

/** A text action in the link colour, centred in its bounds. */
@Composable
fun BlueClickableText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    onClick: () -> Unit,
) {
    // The centred alignment only shows when the caller's modifier makes the Text wider than its
    // content.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = LevelTravelTheme.colors.link,
        fontSize = fontSize,
        textAlign = TextAlign.Center,
    )
}
