/*
 * Compose helpers for lazy lists, text and modifiers. One helper calls back when a list nears its
 * end, and two draw scrollbar overlays after the list content using its layout info and an
 * external alpha state. Another wraps a string into lines that fit the screen width with the app
 * font. The modifiers add delayed autofill on focus, conditional chaining, blocking of child
 * gestures, clicks without a ripple, and bordered padding.
 */
package level.travel.presentation.components.features.utils

import android.graphics.Paint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.travel.R

/**
 * Calls onLoadMore each time the list reaches its end, with buffer meaning how many trailing items
 * early to fire; for example, 20 items with buffer 2 fire once the last visible index is 17 or
 * more.
 */
@Composable
fun LazyListState.OnBottomReached(
    buffer: Int = 0,
    onLoadMore: () -> Unit
) {
    // A negative buffer throws IllegalArgumentException before any state is created.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // With no visible items, as on an empty list, this is true, so loading is also
            // requested before anything is shown.
            lastVisibleItem == null || lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only when the value changes, so onLoadMore runs on each switch to
        // true and not on every scroll frame.
        snapshotFlow { shouldLoadMore.value }.collect { if (it) onLoadMore() }
    }
}

/**
 * Draws the list first, then a background strip and a thumb across the container minus padding at
 * each end, along the horizontal or vertical axis. The strip sits at the end edge when alignEnd is
 * set, otherwise at the start edge.
 */
internal fun ContentDrawScope.ScrollbarDrawAction(
    state: LazyListState,
    horizontal: Boolean,
    padding: Dp,
    fixedTrackRatio: Float?,
    alignEnd: Boolean,
    thickness: Dp,
    backgroundCornerRadius: Dp,
    backgroundColor: Color,
    trackCornerRadius: Dp,
    trackColor: Color,
    alpha: State<Float>,
) {
    drawContent()
    val firstVisibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull()
    if (firstVisibleItem == null) {
        return
    }
    // The overlay is drawn only while scrolling or while the fade alpha is still above zero.
    if (!(state.isScrollInProgress || currentAlpha(alpha) > 0f)) {
        return
    }
    val containerSize = if (horizontal) size.width else size.height
    val scrollbarPadding = padding.toPx()
    val viewportSize = containerSize - 2 * scrollbarPadding
    // The full content size is estimated from the size of the first visible item
    val averageItemSize = firstVisibleItem.size
    val estimatedFullSize = averageItemSize * state.layoutInfo.totalItemsCount
    val availableScrollValue = averageItemSize * state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset
    // Example: a 1000px viewport with 50 items of 100px estimates 5000px of content, so the thumb
    // is 1000 * 1000 / 5000 = 200px; a fixedTrackRatio of 0.1 forces 100px instead.
    val thumbSize = fixedTrackRatio?.let{it * viewportSize} ?: (viewportSize * viewportSize / estimatedFullSize)
    // Continuing the example, first index 10 with a 30px offset gives 1030px scrolled, so the
    // thumb starts 0.2 * 1030 = 206px past the padding; this position ignores fixedTrackRatio.
    val thumbOffset = scrollbarPadding + (viewportSize / estimatedFullSize) * availableScrollValue
    val backgroundTopLeft = if (horizontal) {
        Offset(
            x = scrollbarPadding,
            y = if (alignEnd) size.height - thickness.toPx() else 0f
        )
    } else {
        Offset(
            x = if (alignEnd) size.width - thickness.toPx() else 0f,
            y = scrollbarPadding
        )
    }
    val backgroundBottomRight = if (horizontal) {
        Size(
            width = size.width - 2 * scrollbarPadding,
            height = thickness.toPx()
        )
    } else {
        Size(
            width = thickness.toPx(),
            height = size.height - 2 * scrollbarPadding,
        )
    }
    drawRoundRect(
        color = backgroundColor,
        topLeft = backgroundTopLeft,
        size = backgroundBottomRight,
        cornerRadius = CornerRadius(backgroundCornerRadius.toPx(), backgroundCornerRadius.toPx()),
        alpha = currentAlpha(alpha)
    )
    val thumbTopLeft = if (horizontal) {
        Offset(
            x = thumbOffset,
            y = if (alignEnd) size.height - thickness.toPx() else 0f
        )
    } else {
        Offset(
            x = if (alignEnd) size.width - thickness.toPx() else 0f,
            y = thumbOffset
        )
    }
    val thumbBottomRight = if (horizontal) {
        Size(
            width = thumbSize,
            height = thickness.toPx()
        )
    } else {
        Size(
            width = thickness.toPx(),
            height = thumbSize
        )
    }
    drawRoundRect(
        color = trackColor,
        topLeft = thumbTopLeft,
        size = thumbBottomRight,
        cornerRadius = CornerRadius(trackCornerRadius.toPx(), trackCornerRadius.toPx()),
        alpha = currentAlpha(alpha)
    )
}

/**
 * Reading the State value inside a draw block lets Compose redraw when the alpha changes.
 */
internal fun currentAlpha(alpha: State<Float>) = alpha.value

/**
 * Builds a Paint with the style's font size converted to pixels and the app's bundled font, then
 * hands TextWrapper the screen width minus padding in dp as the line width.
 */
@Composable
fun String.splitWordsIntoStringsThatFit(
    textStyle: TextStyle,
    padding: Int =0
): List<String> {
    val paint = Paint()
    paint.textSize = with(LocalDensity.current) { textStyle.fontSize.value.sp.toPx() }
    paint.typeface = ResourcesCompat.getFont(LocalContext.current, R.font.backpack)
    val screenWidth = with(LocalDensity.current) { (LocalConfiguration.current.screenWidthDp.dp-padding.dp).toPx() }
    return TextWrapper.wrapText(this, screenWidth, paint)
}

/**
 * Simpler right-edge scrollbar that gives every item an equal share of the height and draws a
 * plain rectangle after the content.
 */
internal fun ContentDrawScope.VerticalScrollbarDrawAction(
    state: LazyListState,
    color: Color,
    alpha: State<Float>,
    width: Dp
) {
    drawContent()
    val topIndex = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index
    if (!(state.isScrollInProgress || currentAlpha(alpha) > 0f) || topIndex == null) {
        return
    }
    // Example: a 1000px height with 50 items gives 20px per item, so top index 10 and 5 visible
    // items draw a bar from 200px that is 100px tall.
    val oneElementHeight = size.height / state.layoutInfo.totalItemsCount
    val topOffset = oneElementHeight * topIndex
    val scrollbarHeight = oneElementHeight * state.layoutInfo.visibleItemsInfo.size
    val topLeft = Offset(size.width - width.toPx(), topOffset)
    val bottomRight = Size(width.toPx(), scrollbarHeight)
    drawRect(color = color, topLeft = topLeft, size = bottomRight, alpha = currentAlpha(alpha))
}

/**
 * Registers an autofill node, keeps its bounds in window coordinates current on each layout, and
 * requests autofill half a second after focus arrives. With singleShot, the request is made only
 * until autofill has been shown once. Losing focus cancels a pending request and any shown
 * autofill, and nothing happens when no autofill service is present.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: ((String) -> Unit),
    singleShot: Boolean = false,
): Modifier = composed {
    var autofillShowed by remember { mutableStateOf(false) }
    val autofill = LocalAutofill.current
    val autofillNode = remember { AutofillNode(autofillTypes = autofillTypes, onFill = onFill) }
    LocalAutofillTree.current += autofillNode
    val scope = rememberCoroutineScope()
    var autofillJob by remember { mutableStateOf<Job?>(null) }
    this
        .onGloballyPositioned {
            autofillNode.boundingBox = it.boundsInWindow()
        }
        .onFocusChanged { focusState ->
            autofill?.run {
                if (focusState.isFocused) {
                    if (singleShot && autofillShowed)
                        return@onFocusChanged
                    autofillJob = scope.launch {
                        delay(500)
                        requestAutofillForNode(autofillNode)
                        autofillShowed = true
                    }
                } else {
                    autofillJob?.cancel()
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}

/**
 * Runs the modifier block on this chain only when condition is true; otherwise the chain is
 * returned unchanged.
 */
fun Modifier.applyIf(condition: Boolean, modifier: Modifier.() -> Modifier) = if(condition) modifier() else this

fun Modifier.gesturesDisabled(disabled: Boolean) =
    if (disabled) {
        // Keyed on Unit, so the consuming loop keeps running for as long as this modifier stays in
        // the chain.
        pointerInput(Unit) {
            awaitPointerEventScope {
                // Consume every event in the initial pass so children never receive it
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial)
                        .changes
                        .forEach(PointerInputChange::consume)
                }
            }
        }
    } else {
        this
    }

/**
 * Clicks show no ripple or other indication because indication is null; composed lets the
 * interaction source be remembered per element.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * Draws a 1dp black border with 4dp rounded corners, then adds padding inside the border around
 * the content.
 */
fun Modifier.borderFlex() = composed{
    BorderStroke(1.dp, Color.Black).let {
        border(it, shape = RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 2.dp)
    }
}

fun Modifier.borderFlexCompat() = composed{
    // composed is needed here because colorResource can only be called from a composable context.
    BorderStroke(1.dp, colorResource(R.color.color_default_background)).let {
        border(it, shape = RoundedCornerShape(2.dp)).padding(horizontal = 4.dp, vertical = 2.dp)
    }
}
