/*
 * Shows one remote image loaded by Coil, cropped to fill all the space it is given. A tap hands it
 * to a gallery callback as a one-item list.
 */
package level.travel.presentation.components.features.core.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

/** One picture filling its box; a tap opens it in the gallery. */
@Composable
fun SingleImage(
    modifier: Modifier = Modifier,
    url: String,
    onClickGallery: ((gallery: java.util.ArrayList<Media>, position: Int) -> Unit)? = null,
) {
    // The tap handler is attached even when onClickGallery is null, in which case a tap does
    // nothing. Image(url) inside the list resolves to the gallery Image media type, not the
    // composable, because of its String argument.
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .clickable { onClickGallery?.invoke(arrayListOf<Media>(Image(url)), 0) },
        contentScale = ContentScale.Crop
    )
}
