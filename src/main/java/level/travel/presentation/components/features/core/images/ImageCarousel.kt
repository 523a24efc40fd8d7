/*
 * Shows a horizontally scrolling row of remote images at one fixed size, with fading dark shadows
 * laid over either edge. Coil loads each image from its string model, the image is cropped to fill
 * its slot, and a tap hands the whole set plus the tapped position to the gallery callback. Both
 * shadows read the same lazy list state that drives the row, so they react to scrolling as it
 * happens.
 */
package level.travel.presentation.components.features.core.images

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

@Composable
fun ImageCarousel(
    modifier: Modifier = Modifier,
    images: List<String>,
    imageWidth: Dp,
    height: Dp,
    onClickGallery: ((ArrayList<Media>, Int) -> Unit)?,
) {
    // Built once per composition from all the strings, so every tap passes the same full list and
    // only the index tells which image was chosen.
    val media = ArrayList<Media>(images.map {
        Image(it)
    })
    val state = rememberLazyListState()
    Box(contentAlignment = Alignment.TopStart) {
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            state = state
        ) {
            // The index is the position in images, which is also the position of the matching
            // entry in media.
            itemsIndexed(images) { index, image ->
                val painter = rememberAsyncImagePainter(
                    model = image,
                )
                androidx.compose.foundation.Image(
                    painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = imageWidth,
                            height = height
                        )
                        .clickable {
                            // With a null callback the image still takes clicks, but nothing
                            // happens.
                            onClickGallery?.invoke(media, index)
                        },
                    contentScale = ContentScale.Crop
                )
            }
        }
        val animationSpec = TweenSpec<Float>()
        // Edge shadows stay visible while the list is not scrolled fully to that edge.
        AnimatedVisibility(
            visible = state.layoutInfo.visibleItemsInfo.firstOrNull {
                it.index == 0
            }?.let {
                it.offset != 0
            } ?: true,
            enter = fadeIn(animationSpec = animationSpec, initialAlpha = 0f),
            exit = fadeOut(animationSpec = animationSpec, targetAlpha = 0f),
            modifier = Modifier.align(Alignment.TopStart)
        ) {
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(height)
                    .background(
                        Brush.horizontalGradient(listOf(Color.Black, Color.Transparent)),
                        alpha = 0.65f
                    )
            )
        }
        AnimatedVisibility(
            visible = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == images.size - 1 }
                ?.let {
                    // Hidden only when the last item's end meets the viewport end, e.g. viewport
                    // end 1000, item size 300, offset 700; with an empty list no index matches, so
                    // this shadow shows.
                    it.offset != state.layoutInfo.viewportEndOffset - it.size
                } ?: true,
            enter = fadeIn(animationSpec = animationSpec, initialAlpha = 0f),
            exit = fadeOut(animationSpec = animationSpec, targetAlpha = 0f),
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(height)
                    .background(
                        Brush.horizontalGradient(listOf(Color.Transparent, Color.Black)),
                        alpha = 0.65f
                    )
            )
        }
    }
}
