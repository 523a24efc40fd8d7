/*
 * Draws a row of page dots that follows an accompanist PagerState, easing the selection between
 * pages instead of jumping. The pager's current page drives a float animation. The animated value,
 * together with the last page the animation settled on, is handed to HorizontalPageIndicator
 * through an anonymous PagerLayoutParams. A preview stacks several instances.
 */
package level.travel.presentation.components.features.core.pager

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * By default, inactive dots reuse activeColor at 30% alpha, so a Magenta active dot gives a
 * Magenta inactive dot with alpha 0.3.
 */
@Composable
fun DotsIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.Magenta,
    maxNumberOfIndicators: Int = 6,
    inactiveColor: Color = activeColor.copy(alpha = 0.3f),
    indicatorSize: Dp = 6.dp,
    spacing: Dp = 1.dp
) {
    val currentPage = pagerState.currentPage
    val pageCount = pagerState.pageCount
    // Page the dots settle on once the animation towards the current page finishes
    var finalValue by remember { mutableStateOf(currentPage) }
    // Glides from the previous page toward currentPage. When it lands, finishedListener truncates
    // the float to an Int and stores it in finalValue.
    val animatedSelectedPage by animateFloatAsState(
        targetValue = currentPage.toFloat(),
        finishedListener = { finalValue = it.toInt() }
    )
    HorizontalPageIndicator(
        pageIndicatorState = object : PagerLayoutParams {
            // Gives the fractional distance past the settled page. For example, halfway from page
            // 2 to page 3 it returns 2.5 - 2 = 0.5, and it is 0 once the animation finishes.
            override fun getPageSpacing(): Float = animatedSelectedPage - finalValue
            override fun getPageCount(): Int = pageCount
            // Holds the settled page index, not a count, while the animation is running.
            override fun getVisiblePageCount(): Int = finalValue
        },
        modifier = modifier,
        selectedColor = activeColor,
        unselectedColor = inactiveColor,
        indicatorSize = indicatorSize,
        maxNumberOfIndicators = maxNumberOfIndicators,
        spacing = spacing,
        indicatorShape = CircleShape
    )
}

@Preview
@Composable
fun DotsIndicatorPreview() {
    LevelTravelTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Draws ten copies, each with its own fresh PagerState starting at page 0 and not
            // attached to any pager.
            repeat(10) {
                DotsIndicator(
                    pagerState = PagerState(0),
                    modifier = Modifier.padding(vertical = 8.dp),
                )
            }
        }
    }
}
