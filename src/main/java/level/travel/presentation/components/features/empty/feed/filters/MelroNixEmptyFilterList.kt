/*
 * Shows the active filters as a centered, wrapping row of chips, each of which can be switched
 * off. The row starts folded to at most three lines, with a white fade over its bottom edge. A
 * single saved flag drives both the line limit and the fade. The flag is cleared either by the
 * row's overflow callback or by tapping the fade, and once it is cleared the row grows without
 * limit while the box animates its size change.
 */
package level.travel.presentation.components.features.empty.feed.filters

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import level.travel.presentation.components.features.core.filter.FilterToggle
import level.travel.presentation.components.features.core.layout.limited_flow.LimitedFlowRow
import level.travel.presentation.components.features.core.layout.limited_flow.MainAxisAlignment
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Draws one chip per entry of filters, in list order, with the name upper-cased. Switching a chip
 * off first unchecks its toggle and then notifies the caller. shadowHeight sets how tall the fade
 * strip at the bottom is.
 */
@Composable
fun MelroNixEmptyFilterList(
    filters: SnapshotStateList<FilterToggle>,
    onClickDisableFilter: () -> Unit,
    modifier: Modifier = Modifier,
    shadowHeight: Dp = 30.dp,
) {
    // Starts folded and survives recreation, but it is keyed on the filters instance, so passing a
    // different list object resets it to folded, while adding to or removing from the same list
    // keeps the current value.
    var isCompact by rememberSaveable(filters) { mutableStateOf(true) }
    // One default tween shared by both the fade in and the fade out of the strip, so the two run
    // at the same speed.
    val animationSpec = tween<Float>()

    // animateContentSize smooths the height jump when the line limit changes from three to
    // Int.MAX_VALUE on unfolding.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .wrapContentSize()
            .animateContentSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    LimitedFlowRow(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        mainAxisSpacing = 8.dp,
                        crossAxisSpacing = 8.dp,
                        mainAxisAlignment = MainAxisAlignment.Center,
                        maxLines = maxVisibleFilterLines.takeIf { isCompact }
                            ?: DefaultMaxLines,
                        onOverflow = {
                            if (isCompact && it <= maxVisibleFilterLines) {
                                // Acts only while folded and only when the reported value is at
                                // most three. Clearing the flag lifts the limit and hides the
                                // fade. Nothing in this function sets the flag back to true, so
                                // later callbacks leave it unchanged.
                                isCompact = false
                            }
                        },
                        content = {
                            filters.forEach { filterToggle ->
                                MelroNixEmptyFilterItem(
                                    name = filterToggle.name.uppercase(),
                                    onClickDisable = {
                                        filterToggle.checkedChange(false)
                                        onClickDisableFilter()
                                    },
                                )
                            }
                        },
                    )
                }
            )

            AnimatedVisibility(
                visible = isCompact,
                enter = fadeIn(animationSpec, initialAlpha = 0f),
                exit = fadeOut(animationSpec, targetAlpha = 0f),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(shadowHeight),
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.White
                                    )
                                )
                            )
                            .noRippleClickable {
                                // Tapping the fade unfolds the list, and the strip then fades out
                                // because its visibility follows isCompact.
                                isCompact = false
                            }
                    )
                }
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun MelroNixEmptyFilterListPreview() {
    LevelTravelTheme {
        // Renders with an empty list, so only the empty row and the fade strip are drawn.
        MelroNixEmptyFilterList(
            filters = remember {
                mutableStateListOf()
            },
            onClickDisableFilter = {}
        )
    }
}

/**
 * Line limit used once unfolded, which in practice means no limit.
 */
private const val DefaultMaxLines = Int.MAX_VALUE

/**
 * Line limit while folded, and also the upper bound that onOverflow checks before unfolding.
 */
private const val maxVisibleFilterLines = 3
