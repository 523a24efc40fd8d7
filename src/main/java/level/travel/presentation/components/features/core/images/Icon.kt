/*
 * Draws a drawable resource as a Material icon, tinting it by default with the surrounding content
 * color at the current content alpha.
 */
package level.travel.presentation.components.features.core.images

import androidx.annotation.DrawableRes
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun Icon(
        @DrawableRes id: Int,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
        // Arguments go by position, matching the Material Icon overload that takes a painter,
        // description, modifier and tint.
        androidx.compose.material.Icon(
                painterResource(id),
                contentDescription,
                modifier,
                tint,
        )
}
