/*
 * Shows two remote images side by side in one row clipped to a shared shape, each loaded
 * asynchronously by Coil and cropped to fill its part. Both images refer to one gallery list, and
 * tapping either one passes that list and the tapped index to the optional callback.
 */
package level.travel.presentation.components.features.core.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

@Composable
fun TwoImages(
    modifier: Modifier = Modifier,
    image1: String,
    image2: String,
    onClickGallery: ((gallery: java.util.ArrayList<Media>, position: Int)-> Unit)? = null,
    contentClipShape: Shape = RoundedCornerShape(3.dp),
) {
    // The list is rebuilt on every recomposition, and its order must match the indices 0 and 1
    // that the click handlers pass.
    val gallery = arrayListOf<Media>().apply {
        add(Image(image1))
        add(Image(image2))
    }

    Row(
        modifier = modifier
            .fillMaxSize()
            .clip(contentClipShape),
    ) {
        // fillMaxWidth(0.5f) takes half the row width. When the callback is null, taps are still
        // caught but do nothing.
        Image(
            painter = rememberAsyncImagePainter(image1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .clickable { onClickGallery?.invoke(gallery, 0) },
            contentScale = ContentScale.Crop
        )
        // Row measures its children in order, so fillMaxWidth here fills only the width the first
        // image left, which gives an even split.
        Image(
            painter = rememberAsyncImagePainter(image2),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clickable { onClickGallery?.invoke(gallery, 1) },
            contentScale = ContentScale.Crop
        )
    }
}
