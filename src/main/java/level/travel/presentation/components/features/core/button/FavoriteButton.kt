/*
 * Draws a clickable icon button whose image switches between two wish-list drawables by
 * isFavorite. The click handler, modifier and enabled flag pass straight to IconButton.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import level.travel.R

@Composable
fun FavoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = IconButton(
    onClick,
    modifier = modifier,
    enabled = enabled,
) {
    // The content description is null, so screen readers get no label that tells the two states
    // apart.
    Image(
        painter = painterResource(
            if (isFavorite) {
                // Used when isFavorite is true.
                R.drawable.ic_wish_list_others_added
            } else {
                R.drawable.ic_wish_list_others_add
            },
        ),
        null,
    )
}
