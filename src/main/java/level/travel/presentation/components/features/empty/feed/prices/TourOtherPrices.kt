/*
 * Builds the Compose UI for the other-prices block of an empty feed. TourOtherPrices reads a
 * TourOtherPricesState and shows either a price matrix or a price chart, picked from the selected
 * component and whether each one has something to show. ScrollableShadedRow wraps a LazyRow and
 * lays fading edge shadows over it while more content lies beyond either edge.
 * TourOtherPricesTitle chooses its heading by search type. TourPricesManualLoadButtons overlays
 * arrows that pass the current state to a listener to load earlier or later entries.
 */
package level.travel.presentation.components.features.empty.feed.prices

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.enums.PricesLoadAbility
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.presentation.components.features.core.animation.FadeAnimatedVisibility
import level.travel.presentation.components.features.core.list.isAtEnd
import level.travel.presentation.components.features.core.list.isAtStart
import level.travel.presentation.components.features.empty.feed.EntryLoadListener
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.components.features.empty.feed.prices.chart.TourPriceChart
import level.travel.presentation.components.features.empty.feed.prices.matrix.TourPriceMatrix
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.brandBlue
import level.travel.presentation.util.theme.indigoSoft

/**
 * Draws a gradient strip over one edge of a row and fades it in and out with the default tween.
 * The gradient runs from brandBlue to transparent, and it is reversed for the right edge so the
 * solid color always sits at the outer border.
 */
@Composable
private fun RowShadow(
    isVisible: Boolean,
    isToRight: Boolean,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(tween()),
        exit = fadeOut(tween())
    ) {
        val gradientColors = listOf(brandBlue, Color.Transparent)
        // The Box has no content, so it takes its size only from the caller's modifier. Without a
        // width and height in that modifier, nothing is drawn.
        Box(
            modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = if (isToRight) gradientColors.asReversed() else gradientColors
                    )
                )
        )
    }
}

/**
 * Lays two shadows over a LazyRow inside a Box. The shadows are sized from totalHeight, not from
 * the row's measured height, so the caller must pass a height that matches the row content.
 */
@Composable
fun ScrollableShadedRow(
    totalHeight: Dp,
    modifier: Modifier = Modifier,
    rowState: LazyListState = rememberLazyListState(),
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    rowContent: LazyListScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyRow(
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            content = rowContent,
            state = rowState,
        )
        // derivedStateOf recomposes only when the boolean flips, not on every scroll frame. Keying
        // remember on rowState rebuilds it when a new list state is passed in. Before the first
        // layout, visibleItemsInfo is empty, so both shadows stay hidden.
        val hasVisibleItems = remember(rowState) {
            derivedStateOf {
                rowState.layoutInfo.visibleItemsInfo.isNotEmpty()
            }
        }
        // The left shadow appears only once the row has visible items and isAtStart reports false.
        val isVisibleLeft = remember(rowState) {
            derivedStateOf {
                hasVisibleItems.value && !rowState.isAtStart()
            }
        }
        val isVisibleRight = remember(rowState) {
            derivedStateOf {
                hasVisibleItems.value && !rowState.isAtEnd()
            }
        }
        // The shadows are declared after the LazyRow, so they are drawn on top of it. The left
        // strip is 40dp wide and the right strip is 50dp wide.
        RowShadow(
            isVisible = isVisibleLeft.value,
            isToRight = false,
            modifier = Modifier
                .size(width = 40.dp, height = totalHeight)
                .align(Alignment.TopStart)
        )
        RowShadow(
            isVisible = isVisibleRight.value,
            isToRight = true,
            modifier = Modifier
                .size(width = 50.dp, height = totalHeight)
                .align(Alignment.TopEnd)
        )
    }
}

/**
 * Shows nothing when state.isVisible is false. Otherwise it works out which of the matrix and the
 * chart can be shown, picks one, and crossfades between them.
 */
@Composable
fun TourOtherPrices(
    state: TourOtherPricesState,
    matrixCallbacks: TourPriceMatrixCallbacks,
    chartCallbacks: TourPriceChartCallbacks,
    modifier: Modifier = Modifier,
) {
    if (!state.isVisible.value) {
        return
    }

    val matrixState = state.matrixState.value
    val chartState = state.chartState.value

    // The matrix counts as showable on Error, so its error view is shown, and on Content with at
    // least one non-empty row. For example, priceMatrix [[], []] gives false. Loading gives false.
    val isMatrixVisible = when (matrixState) {
        is TourPriceChartState2.Loading -> false
        is TourPriceChartState2.Content -> matrixState.priceMatrix.any { it.isNotEmpty() }
        is TourPriceChartState2.Error -> true
    }

    // The chart is hidden on ChartError, shown on ChartEmpty, and shown on Content only when it
    // has entries.
    val isChartVisible = when(chartState) {
        is TourPriceChartState.ChartError -> false
        is TourPriceChartState.Content -> chartState.entries.isNotEmpty()
        is TourPriceChartState.ChartEmpty -> true
    }

    // Prefer the selected component, fall back to the other one if it has nothing to show
    val selected = when (state.selectedComponent.value) {
        // Example: MATRIX is selected, the matrix is Loading and the chart has entries, so CHART
        // is shown. If neither can be shown, the result is null.
        MelroNixPriceComponent.MATRIX -> when {
            isMatrixVisible -> MelroNixPriceComponent.MATRIX
            isChartVisible -> MelroNixPriceComponent.CHART
            else -> null
        }
        MelroNixPriceComponent.CHART -> when {
            isChartVisible -> MelroNixPriceComponent.CHART
            isMatrixVisible -> MelroNixPriceComponent.MATRIX
            else -> null
        }
        null -> null
    }

    // The Crossfade is keyed on the resolved choice, so switching components fades between them.
    // animateContentSize uses a linear tween whose length comes from R.integer.animation, which
    // smooths height changes, including collapsing to nothing.
    Crossfade(
        targetState = selected,
        modifier = modifier.animateContentSize(
            animationSpec = tween(
                durationMillis = integerResource(R.integer.animation),
                easing = LinearEasing
            )
        ),
    ) {
        // matrixState and chartState are read from the enclosing scope. During a crossfade, the
        // outgoing component therefore renders with the current state values.
        when (it) {
            MelroNixPriceComponent.MATRIX -> {
                TourPriceMatrix(
                    state = matrixState,
                    hidePrimaryPrice = state.hideMatrixPrimaryPrice.value,
                    callbacks = matrixCallbacks
                )
            }
            MelroNixPriceComponent.CHART -> {
                TourPriceChart(state = chartState, callbacks = chartCallbacks)
            }
            // A null choice renders no content.
            null -> { }
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun TourOtherPricesComponentPreview() {
    LevelTravelTheme {
    }
}

/**
 * The when is an expression, so it must cover every SearchType. Adding a value to SearchType
 * therefore requires a new title resource branch here.
 */
@Composable
fun TourOtherPricesTitle(searchType: SearchType) {
    val titleRes = when (searchType) {
        SearchType.PACKAGE -> R.string.tour_feed_empty_other_tour_dates_text
        SearchType.HOTEL -> R.string.tour_feed_empty_other_hotel_dates_text
    }
    Text(
        text = stringResource(titleRes),
        modifier = Modifier
            .padding(8.dp),
        style = LocalTextStyle.current.copy(
            fontSize = 22.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp,
        )
    )
}


/**
 * Places the arrows at the vertical center of the enclosing Box's start and end edges. Each arrow
 * needs the caller's visibility flag plus conditions read from state. A click hands the same state
 * object back to the listener.
 */
@Composable
fun <T: TourPriceChartControls> BoxScope.TourPricesManualLoadButtons(
    state: T,
    callbacks: EntryLoadListener<T>,
    isPrevVisible: Boolean,
    isNextVisible: Boolean
) {
    // The previous arrow also requires that state is not loading and that matrixAbility is
    // MANUAL_AVAILABLE.
    FadeAnimatedVisibility(
        visible = isPrevVisible && !state.isLoading && state.matrixAbility == PricesLoadAbility.MANUAL_AVAILABLE,
        modifier = Modifier.align(Alignment.CenterStart).padding(start = 4.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search_prices_arrow_left),
            contentDescription = null,
            modifier = Modifier.noRippleClickable {
                // noRippleClickable comes before padding, so the 8dp padding falls inside the
                // clickable area and enlarges the touch target.
                callbacks.onLoadPreviousEntries(state)
            }.padding(8.dp),
            tint = indigoSoft
        )
    }

    // The next arrow also requires that state is not animating and that chartAbility is
    // MANUAL_AVAILABLE.
    FadeAnimatedVisibility(
        visible = isNextVisible && !state.isAnimating && state.chartAbility == PricesLoadAbility.MANUAL_AVAILABLE,
        modifier = Modifier.align(Alignment.CenterEnd).padding(end = 4.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search_prices_arrow_right),
            contentDescription = null,
            modifier = Modifier.noRippleClickable {
                callbacks.onLoadNextEntries(state)
            }.padding(8.dp),
            tint = indigoSoft
        )
    }
}
