package level.travel.presentation.components.features.core.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape

/**
 * Gradient overlay shown until the edge item is visible and flush with its edge. With reverse and
 * itemsCount 0, the searched index is -1, so the fade always shows.
 */
@Composable
fun FadeRow(
    itemsCount: Int,
    state: LazyListState,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    tweenSpec: TweenSpec<Float> = TweenSpec(),
    reverse: Boolean = false,
) {
    // The edge item is the last index when reversed, otherwise index 0. It is null when that item
    // is not among the visible items.
    val firstVisibleItem = state.layoutInfo.visibleItemsInfo
        .firstOrNull {
            if (reverse) {
                it.index == itemsCount - 1
            } else {
                it.index == 0
            }
        }
    // The fade stays visible until the edge item sits exactly at its edge of the viewport
    val isFadeVisibleByState = if (reverse) {
        // The -1 fallback is never used, because a null item already makes the fade visible.
        // Example: viewport end 1000 and item size 200 hide the fade only at offset exactly 800.
        val viewportSize = state.layoutInfo.viewportEndOffset - (firstVisibleItem?.size ?: -1)
        firstVisibleItem == null || firstVisibleItem.offset != viewportSize
    } else {
        firstVisibleItem == null || firstVisibleItem.offset != 0
    }
    // The colour order is flipped so the gradient runs toward the opposite edge.
    val colorList = if (reverse) {
        listOf(
            Color.Transparent,
            Color.White
        )
    } else {
        listOf(
            Color.White,
            Color.Transparent
        )
    }

    AnimatedVisibility(
        visible = isFadeVisibleByState,
        modifier = modifier,
        enter = fadeIn(tweenSpec, 0f),
        exit = fadeOut(tweenSpec, 0f),
    ) {
        Box(
            modifier = Modifier.background(
                brush = Brush.horizontalGradient(colors = colorList),
                alpha = 0.65f,
                shape = shape,
            )
        )
    }
}
