/*
 * Shows a hotel's photos in a swipeable horizontal pager whose state the caller owns. Each page
 * loads its x500 image through Coil with a crossfade and is cropped to fill the page. An effect
 * forwards the current page to onChangePage.
 */
package level.travel.presentation.components.features.hotel.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import level.travel.model.dto.HotelDto

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HotelImages(
    pagerState: PagerState,
    hotel: HotelDto,
    onChangePage: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Page changes are reported only when there is more than one page
    val onPageChanged: suspend CoroutineScope.() -> Unit = remember(pagerState, onChangePage) {
        {
            if (pagerState.pageCount > 1) {
                onChangePage(pagerState.currentPage)
            }
        }
    }

    // The effect runs on first composition and again whenever the page, the page count or the
    // remembered callback changes, so with three images onChangePage(0) fires at the start.
    LaunchedEffect(pagerState.currentPage, pagerState.pageCount, onPageChanged)

    // Null images give a count of 0, so the page lambda never runs, and the non-null assertion on
    // images is reached only when the list exists.
    HorizontalPager(
        count = hotel.images?.size ?: 0,
        modifier = modifier,
        state = pagerState
    ) { page ->
        val imageUri = hotel.images!![page].x500

        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageUri)
                        .crossfade(true)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
