package level.travel.presentation.components.features.core.list

import androidx.compose.foundation.lazy.LazyListState

/**
 * Returns false whenever item 0 is not visible.
 */
fun LazyListState.isAtStart(): Boolean {
    val firstItem = q().d().firstOrNull { it.index == 0 }
    val viewportStart = q().l()
    return firstItem != null && firstItem.offset >= viewportStart
}

/**
 * If b() is 0, index -1 matches nothing, so this returns false. Unlike FadeRow, any offset at or
 * before the limit counts.
 */
fun LazyListState.isAtEnd(): Boolean {
    val itemIndex = q().b() - 1
    val item = q().d().firstOrNull { it.index == itemIndex }
    val offset = q().j() - (item?.a() ?: -1)
    return item != null && item.offset <= offset
}
