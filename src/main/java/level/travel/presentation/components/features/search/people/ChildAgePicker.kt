/*
 * Lets the user pick a child's age from 0 to 16 by swiping or tapping numbers in a horizontal
 * pager, then confirm. ChildAgePicker stacks a title, the selector and a proceed button.
 * ChildAgeSelector derives the selected page from the pager's scroll position and reports each
 * change through onUpdateSelectedAge.
 */
package level.travel.presentation.components.features.search.people

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.goldBeige
import level.travel.presentation.util.theme.sageGreen

/**
 * The same pagerState goes to ChildAgeSelector, so a caller that passes one can read or set the
 * position. onConfirm carries no age, so callers keep the last value from onUpdateSelectedAge.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChildAgePicker(
    onConfirm: () -> Unit,
    onUpdateSelectedAge: (Int) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(),
) {
    Surface(
        modifier = modifier,
        color = Color.White
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.select_kid_age),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.subtitle1.copy(color = Color.Black)
            )
            ChildAgeSelector(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                pagerState = pagerState,
                onUpdateSelectedAge = onUpdateSelectedAge
            )

            OutlinedButton(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                color = sageGreen,
                onClick = onConfirm
            ) {
                Text(text = stringResource(R.string.proceed))
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ChildAgeSelector(
    onUpdateSelectedAge: (Int) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(),
) {
    val coroutineScope = rememberCoroutineScope()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Rounding the offset picks the nearest page mid-swipe: currentPage 3 with offset 0.6 gives 4,
    // and with 0.4 gives 3. derivedStateOf only changes when that sum changes, not on every scroll
    // frame.
    val selectedPage: State<Int> = remember { derivedStateOf { pagerState.currentPage + pagerState.currentPageOffset.roundToInt() } }

    // Keyed on the derived page, so the callback runs for the first page and again for each new
    // page, not for each frame.
    LaunchedEffect(selectedPage.value) { onUpdateSelectedAge(selectedPage.value) }

    // If the pager spans the screen, half the width minus 40dp on each side leaves an 80dp middle
    // slot; a 360dp screen gets 140dp padding. The 17 pages are ages 0 to 16.
    HorizontalPager(
        modifier = modifier
            .height(48.dp)
            .drawBehind { drawRect(color = sageGreen) },
        // Centers the current page horizontally on the screen
        contentPadding = PaddingValues(horizontal = (screenWidthDp / 2 - 40.dp)),
        count = 17,
        state = pagerState,
    ) { page ->
        Text(
            text = (page).toString(),
            modifier = Modifier.noRippleClickable {
                // Only starts an animated scroll; the selection and callback then follow from the
                // new pager position.
                coroutineScope.launch { pagerState.animateScrollToPage(page) }
            },
            style = MaterialTheme.typography.body1.copy(
                color = if (selectedPage.value == page) Color.White else goldBeige,
                fontSize = 24.sp
            )
        )
    }
}

/**
 * The pager state is fresh here, so the preview opens at age 0.
 */
@Preview
@Composable
fun SelectChildAgeMenuPreview() {
    LevelTravelTheme {
        ChildAgePicker(
            onConfirm = {},
            onUpdateSelectedAge = {}
        )
    }
}
