/*
 * Draws a full-width bar, 56dp tall, with a one-line title in the centre and a close icon at the
 * right edge. Tapping the icon runs onClickClose. The icon and the title share one Box, so they
 * overlap rather than sit in a row. The title's side padding keeps it clear of the icon.
 */
package level.travel.presentation.components.features.core.app_bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.images.Icon
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.brandBlueAlt

@Suppress("DEPRECATION_ERROR")
@Composable
fun ReferenceAppBar(
    title: String,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp)
    ) {
        // Remembered so the pressed state and running ripple survive recomposition; a new source
        // on each recomposition would drop them.
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            id = R.drawable.ic_close_thin,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = false,
                        radius = 32.dp
                    ),
                    onClick = onClickClose,
                    role = Role.Button
                ),
            tint = brandBlueAlt,
        )
        // The title comes after the icon in the Box, so it is drawn above it. The same 42dp pad on
        // both sides keeps it centred, and one line with ellipsis cuts off long titles.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 42.dp)
                .align(Alignment.Center),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LevelTravelTheme.typography.h2,
        )
    }
}

/*----- Previews -----*/

@Preview
@Composable
private fun ReferenceAppBarPreview() {
    LevelTravelTheme {
        ReferenceAppBar(title = "Почта", onClickClose = {})
    }
}
