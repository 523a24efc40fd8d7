/*
 * Keeps a single composable that stacks a no-picture icon above a light-gray message in a Column.
 * It takes no parameters, so the placeholder looks the same for every room it appears for.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.l
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import level.travel.R

object `ComposableSingletons$RoomImagesComposeKt` {
    // Placeholder shown when a room has no images.
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.l(),
            verticalArrangement = Arrangement.b(),
            horizontalAlignment = Alignment.g(),
        ) {
            // A null description marks the icon as decorative, leaving the message below as the
            // only content read aloud.
            Image(
                painter = painterResource(R.drawable.ic_no_picture),
                contentDescription = null,
            )
            // No font size is set here, so the size comes from the style returned by a(), unlike
            // the reset-filters label, which forces 18 sp.
            Text(
                text = stringResource(R.string.room_images_empty),
                color = colorResource(R.color.color_gray_light),
                style = MaterialTheme.typography.a(),
            )
        }
    }
}
