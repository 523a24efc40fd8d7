/*
 * Picks a layout for a room's image URLs inside a fixed-height, clipped box. The number of URLs
 * decides the branch: none shows a grey placeholder icon, one or two use the single and paired
 * image views, and more go to a carousel. Each branch that shows images gets the same gallery
 * callback, which takes a list of Media and an index.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.images.ImageCarousel
import level.travel.presentation.components.features.core.images.SingleImage
import level.travel.presentation.components.features.core.images.TwoImages
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

@Composable
fun RoomImages(
    modifier: Modifier = Modifier,
    images: List<String>? = null,
    onClickGallery: (ArrayList<Media>, Int) -> Unit,
    contentPadding: Dp = 0.dp,
    contentHeight: Dp = 128.dp,
    contentClipShape: Shape = RoundedCornerShape(3.dp)
) {
    // Padding comes before height and clip, so contentHeight is the height of the clipped area and
    // contentPadding lies outside the clipped shape.
    Box(
        modifier = modifier
            .padding(contentPadding)
            .height(contentHeight)
            .fillMaxWidth()
            .clip(contentClipShape),
        contentAlignment = Alignment.Center,
    ) {
        when {
            // A null list and an empty list both end up here; isNullOrEmpty also smart-casts
            // images to non-null, which lets the later branches index it directly.
            images.isNullOrEmpty() -> {
                Surface(
                    color = colorResource(id = R.color.shimmer_gray_ghost)
                ) {
                    androidx.compose.material.Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_image_light),
                        contentDescription = null
                    )
                }
            }
            images.size == 1 -> {
                SingleImage(
                    url = images[0],
                    onClickGallery = onClickGallery
                )
            }
            images.size == 2 -> {
                TwoImages(
                    image1 = images[0],
                    image2 = images[1],
                    onClickGallery = onClickGallery,
                    contentClipShape = contentClipShape
                )
            }
            // Handles three or more images; contentHeight is passed as imageWidth, so with the
            // defaults each image gets 128dp, while the carousel height is fixed at 159dp.
            images.size > 2 -> {
                ImageCarousel(
                    modifier = Modifier.clip(contentClipShape),
                    images = images,
                    height = 159.dp,
                    imageWidth = contentHeight,
                    onClickGallery = onClickGallery
                )
            }
        }
    }
}
