package level.travel.presentation.components.features.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * With [consume] the element takes all taps, so nothing under it reacts (an overlay over a
 * screen).
 */
fun Modifier.blank(consume: Boolean): Modifier =
    if (!consume) this else composed {
        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }
    }

/** The light rounded badge of a "±N days" flexibility on a dark background. */
fun Modifier.flexBadge(): Modifier =
    background(color = Color.White.copy(alpha = 0.2f), shape = RoundedCornerShape(4.dp))
        .padding(horizontal = 4.dp)
