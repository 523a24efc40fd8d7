package level.travel.presentation.components.features.core.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * A default horizontal implementation of a page indicator for a horizontal pager.
 *
 * A horizontal page indicator is a visual representation of the number of pages in a horizontal pager
 * and the current page. It is composed of a series of dots, where each dot represents a page.
 *
 * Effects are also added for swipe.
 *
 * @param pageIndicatorState: The state of the page indicator.
 * @param modifier: The modifier to apply to this layout.
 * @param selectedColor: The color of the selected indicator.
 * @param unselectedColor: The color of the unselected indicator.
 * @param indicatorSize: The size of the indicators within this layout.
 * @param maxNumberOfIndicators: The maximum number of indicators to display; more indicators than this will result in scrolling effects.
 * @param spacing: The default spacing between each indicator.
 * @param indicatorShape: The shape of each indicator.
 */
@Composable
fun HorizontalPageIndicator(
    pageIndicatorState: PagerLayoutParams,
    modifier: Modifier = Modifier,
    selectedColor: Color = MaterialTheme.colors.primary,
    unselectedColor: Color = selectedColor.copy(alpha = 0.3f),

    indicatorSize: Dp = 6.dp,
    maxNumberOfIndicators: Int = 6,
    spacing: Dp = 4.dp,

    indicatorShape: Shape = CircleShape
) {
    // The integer part of this sum is taken as the current page and the fractional part as the
    // progress toward the next one. For example, 2.4 gives page 2 with an offset of 0.4.
    val currentPageSize =
        pageIndicatorState.getVisiblePageCount() + pageIndicatorState.getPageSpacing()
    // toInt() truncates toward zero, so a non-negative sum yields the page it has partly passed.
    val currentPage = currentPageSize.toInt()
    // For a non-negative sum this stays in [0, 1). The same value drives both the layout update
    // and the colour blend.
    val normalizedOffset = currentPageSize - currentPage

    // Each indicator gets half the spacing on either side, so neighbours end up one full spacing
    // apart: 2dp + 2dp = 4dp.
    val horizontalPadding = spacing / 2
    // This is the width of one indicator slot, 6dp + 4dp = 10dp with the defaults. The spacers
    // scale it by a fraction, so each spacer is at most one slot wide.
    val spacerDefaultSize = indicatorSize + spacing

    // no need to create more indicators than the page count
    val amount = min(
        maxNumberOfIndicators,
        pageIndicatorState.getPageCount()
    )

    // The calculator is rebuilt only when the page count changes. Otherwise the same instance is
    // kept across recompositions.
    val pagesState = remember(pageIndicatorState.getPageCount()) {
        PageScaleCalculator(
            pagesOnScreen = amount,
            totalPages = pageIndicatorState.getPageCount()
        )
    }
    // This must run before the indicator and spacer lambdas read from the calculator, so they
    // reflect the current page and offset.
    pagesState.updateLayout(
        currentPage,
        normalizedOffset
    )


    LinearPageIndicator(
        modifier = modifier,
        pagesOnScreen = amount,
        indicatorFactory = { itemIndex ->
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .size(indicatorSize),
                contentAlignment = Alignment.TopStart
            ) {

                // Clipping comes before the background so the fill takes the indicator shape. The
                // lerp fraction blends the colours: 0 gives the unselected colour, 1 the selected
                // one.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .scale(pagesState.getEdgePageScale(itemIndex))
                        .clip(indicatorShape)
                        .alpha(pagesState.getPageScale(itemIndex))
                        .background(
                            lerp(
                                unselectedColor,
                                selectedColor,
                                pagesState.getScaleForOffset(
                                    pageNumber = itemIndex,
                                    currentPageOffset = normalizedOffset
                                )
                            )
                        ),
                )
            }
        },
        spacerLeft = {
            Spacer(
                modifier = Modifier
                    .width(spacerDefaultSize * pagesState.getInverseOffsetFraction())
                    .height(indicatorSize)
            )
        },
        spacerRight = {
            Spacer(
                modifier = Modifier
                    .width(spacerDefaultSize * pagesState.getOffsetFraction())
                    .height(indicatorSize)
            )
        }
    )

}

/**
 * Composes a linear page indicator. The page indicator is a common UI component that displays the current page of a pager
 * and the total number of pages.
 *
 * @param modifier The modifier to be applied to the page indicator.
 * @param pagesOnScreen The number of pages displayed on the screen.
 * @param indicatorFactory A composable function that creates the indicator for each page.
 * @param spacerLeft A composable function that creates the space on the left side of the pager.
 * @param spacerRight A composable function that creates the space on the right side of the pager.
 */
@Composable
private fun LinearPageIndicator(
    modifier: Modifier,
    pagesOnScreen: Int,

    indicatorFactory: @Composable (itemIndex: Int) -> Unit,
    spacerLeft: @Composable () -> Unit,
    spacerRight: @Composable () -> Unit
) {
    // The row is centred, so changing the spacer widths shifts the indicators sideways.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {

        // Indicator indices passed to the factory run from 0 to pagesOnScreen inclusive.
        spacerLeft()

        // Draw current list of items.
        // One indicator more than [pagesOnScreen] is drawn.
        repeat(pagesOnScreen + 1) { indicatorIndex ->
            indicatorFactory(indicatorIndex)
        }

        spacerRight()
    }
}
