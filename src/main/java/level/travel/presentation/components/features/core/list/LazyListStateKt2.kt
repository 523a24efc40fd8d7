package level.travel.presentation.components.features.core.list

import androidx.compose.foundation.lazy.LazyListState

/**
 * Returns false whenever item 0 is not visible.
 */
fun LazyListState.isAtStart(): Boolean {
    val firstItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }
    val viewportStart = layoutInfo.viewportStartOffset
    return firstItem != null && firstItem.offset >= viewportStart
}

/**
 * If totalItemsCount is 0, index -1 matches nothing, so this returns false. Unlike FadeRow, any offset at or
 * before the limit counts.
 */
fun LazyListState.isAtEnd(): Boolean {
    val itemIndex = layoutInfo.totalItemsCount - 1
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex }
    val offset = layoutInfo.viewportEndOffset - (item?.size ?: -1)
    return item != null && item.offset <= offset
}
