/*
 * Draws the fixed instant-confirmation drawable in its own colours with no content description;
 * only the caller's modifier sets its size and placement.
 */
package level.travel.presentation.components.features.hotel.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import level.travel.R

@Composable
fun InstantConfirmationImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_icon_instant_confirmation_total),
        contentDescription = null,
        modifier = modifier
    )
}
