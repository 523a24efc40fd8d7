/*
 * Thin wrapper over the Compose Image that loads a drawable resource through painterResource and
 * passes its other parameters straight through.
 */
package level.travel.presentation.components.features.core.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** Draws a drawable resource untinted unless a colour filter is given. */
@Composable
fun ImageResource(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // With the defaults, the image has no description and is not tinted. ContentScale.Fit keeps
    // the whole drawable visible within the bounds.
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter,
        contentScale = contentScale,
    )
}
