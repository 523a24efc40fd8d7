/*
 * Renders a hotel's testimonials screen, where the two sources LEVEL_TRAVEL and TOP_HOTELS are
 * pages of a horizontal pager below a two-tab header. HotelTestimonialsPage supplies the scaffold
 * and top bar, then passes the three state flows and the callbacks to
 * HotelTestimonialsPageContent. That function keeps the pager position, the header highlight and
 * selectedTypeFlow in step. Each pager page collects its own TestimonialsState flow and shows a
 * spinner, an error with retry, an empty placeholder or the list. typeToPagerIndex and
 * pagerIndexToType must stay inverses of each other and must match the pager's page count of 2.
 */
package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R
import level.travel.business_logic.util.debounceSuspend
import level.travel.model.enums.HotelTestimonialType
import level.travel.model.enums.HotelTestimonialType.LEVEL_TRAVEL
import level.travel.model.enums.HotelTestimonialType.TOP_HOTELS
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import shapes.CalloutShape

/**
 * A list with no testimonials shows the empty-state placeholder instead of an empty LazyColumn, so
 * the user never sees a blank area.
 */
@Composable
private fun HotelTestimonialsContent(
    testimonials: List<HotelTestimonialState>
): Unit = if (testimonials.isEmpty()) {
    HotelTestimonialsEmpty()
} else {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are addressed by index into the list, and each card is stretched to the full width
        // inside the 8dp horizontal content padding.
        items(testimonials.size) { HotelTestimonial(testimonials[it], Modifier.fillMaxWidth()) }
    }
}


/**
 * The outer column applies the 8dp padding. The inner column centres the icon, title and message
 * both vertically and horizontally within what remains.
 */
@Composable
private fun HotelTestimonialsEmpty(): Unit =
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_no_comments),
                contentDescription = null
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.hotel_no_testimonials_dialog_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.hotel_no_testimonials_dialog_message),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.color_gray_dark),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }


/**
 * Draws two callout-shaped tabs side by side. The selected tab gets the yellow background and
 * subtitle1 text, and the other gets white and body1. Both tabs take their minimum size from
 * chevronWidthInDp and chevronHeightInDp, which default to 96 by 48 dp.
 */
@Composable
private fun HotelTestimonialsHeader(
    modifier: Modifier = Modifier,
    chevronWidthInDp: Int = 96,
    chevronHeightInDp: Int = 48,
    selectedTestimonialType: HotelTestimonialType,
    onSelectTestimonialType: (HotelTestimonialType) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = if (selectedTestimonialType == LEVEL_TRAVEL) colorResource(R.color.yellow)
                    else Color.White,
                    shape = CalloutShape()
                )
                .defaultMinSize(minWidth = chevronWidthInDp.dp, minHeight = chevronHeightInDp.dp)
                .noRippleClickable {
                    // A tap on the tab that is already selected is ignored, so
                    // onSelectTestimonialType fires only for a real switch.
                    if (selectedTestimonialType != LEVEL_TRAVEL) onSelectTestimonialType(
                        LEVEL_TRAVEL
                    )
                },
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = stringResource(R.string.hotel_level_travel_testimonials_page),
                modifier = Modifier.padding(8.dp),
                style = if (selectedTestimonialType == LEVEL_TRAVEL) MaterialTheme.typography.subtitle1
                else MaterialTheme.typography.body1
            )
        }

        Box(
            modifier = Modifier
                .background(
                    color = if (selectedTestimonialType == LEVEL_TRAVEL) Color.White
                    else colorResource(R.color.yellow),
                    shape = CalloutShape()
                )
                .sizeIn(minWidth = chevronWidthInDp.dp, minHeight = chevronHeightInDp.dp)
                .noRippleClickable {
                    // Same guard for the TOP_HOTELS tab: the callback runs only when LEVEL_TRAVEL
                    // is currently selected.
                    if (selectedTestimonialType != TOP_HOTELS) onSelectTestimonialType(TOP_HOTELS)
                },
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = stringResource(R.string.hotel_top_hotels_testimonials_page),
                modifier = Modifier.padding(8.dp),
                style = if (selectedTestimonialType == LEVEL_TRAVEL) MaterialTheme.typography.body1
                else MaterialTheme.typography.subtitle1
            )
        }
    }
}


/**
 * Shown by TestimonialsPage while a page's state is still Empty, with the orange spinner centred
 * over the whole page.
 */
@Composable
private fun HotelTestimonialsLoading(): Unit =
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(R.color.orange))
    }


/**
 * Only the scaffold's bottom padding is applied to the Surface. The pager content, the retry
 * callbacks and the page-change callback are forwarded unchanged.
 */
@Composable
fun HotelTestimonialsPage(
    selectedTypeFlow: MutableStateFlow<HotelTestimonialType>,
    ltTestimonialsFlow: MutableStateFlow<TestimonialsState>,
    topHotelsTestimonialsFlow: MutableStateFlow<TestimonialsState>,
    onClickNavigateUp: () -> Unit,
    onClickLtRetry: () -> Unit,
    onClickTopRetry: () -> Unit,
    onSelectedPageChanged: (HotelTestimonialType) -> Unit
): Unit =
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { FragmentTopAppBar(stringResource(R.string.hotel_testimonials_page), onClickNavigateUp) }
    ) { padding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = padding.calculateBottomPadding()
                ),
        ) {
            HotelTestimonialsPageContent(
                selectedTypeFlow,
                ltTestimonialsFlow,
                topHotelsTestimonialsFlow,
                onClickLtRetry,
                onClickTopRetry,
                onSelectedPageChanged
            )
        }
    }


@OptIn(ExperimentalPagerApi::class)
@Composable
private fun HotelTestimonialsPageContent(
    selectedTypeFlow: MutableStateFlow<HotelTestimonialType>,
    ltTestimonialsFlow: MutableStateFlow<TestimonialsState>,
    topHotelsTestimonialsFlow: MutableStateFlow<TestimonialsState>,
    onClickLtRetry: () -> Unit,
    onClickTopRetry: () -> Unit,
    onSelectedPageChanged: (HotelTestimonialType) -> Unit
) {
    // Reading the flow through collectAsState recomposes this function whenever another component
    // writes a new type into selectedTypeFlow.
    val selectedType by selectedTypeFlow.collectAsState()
    val initialPage = typeToPagerIndex(selectedType)
    val state = rememberPagerState(initialPage = initialPage)
    // rememberPagerState uses initialPage only on first composition. This effect is keyed on the
    // index, so a later change of the flow still moves the pager: TOP_HOTELS replacing
    // LEVEL_TRAVEL turns the key from 0 to 1, and the pager animates to page 1.
    LaunchedEffect(initialPage) { state.animateScrollToPage(initialPage) }

    // This scope belongs to the composition and is handed to debounceSuspend, so the tap handler's
    // suspending scroll runs in it.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // A header tap writes the chosen type into selectedTypeFlow, reports the type to the
        // caller and scrolls the pager to it: after a swipe the flow may already hold the type,
        // and then it does not re-key the LaunchedEffect above.
        val onTypeChanged = debounceSuspend(coroutineScope = scope) { type: HotelTestimonialType ->
            selectedTypeFlow.value = type
            // The flow is updated before the caller is told, so a caller that reads
            // selectedTypeFlow inside onSelectedPageChanged already sees the new type.
            onSelectedPageChanged(type)
            state.animateScrollToPage(typeToPagerIndex(type))
        }

        // The header highlight comes from the pager's current page, not from selectedTypeFlow, so
        // it follows swipes as well as tab taps.
        val type = pagerIndexToType(state.currentPage)
        HotelTestimonialsHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            selectedTestimonialType = type,
            onSelectTestimonialType = onTypeChanged
        )

        // count must equal the number of cases in pagerIndexToType, because any other index makes
        // that function throw during composition.
        HorizontalPager(
            count = 2,
            modifier = Modifier.fillMaxSize(),
            state = state
        ) { page ->
            when (pagerIndexToType(page)) {
                // Each page collects its own flow and is paired with its own retry callback, so an
                // error on one source leaves the other page unaffected.
                LEVEL_TRAVEL ->
                    TestimonialsPage(ltTestimonialsFlow, onClickLtRetry)
                TOP_HOTELS ->
                    TestimonialsPage(topHotelsTestimonialsFlow, onClickTopRetry)
            }
        }
    }
}


/**
 * The when is exhaustive over the enum with no else branch, so adding a HotelTestimonialType will
 * not compile until it gets an index here.
 */
private fun typeToPagerIndex(type: HotelTestimonialType): Int =
    when (type) {
        LEVEL_TRAVEL -> 0
        TOP_HOTELS -> 1
    }

/**
 * This is the inverse of typeToPagerIndex: 0 gives LEVEL_TRAVEL and 1 gives TOP_HOTELS. Any other
 * index throws IllegalArgumentException.
 */
private fun pagerIndexToType(index: Int): HotelTestimonialType =
    when (index) {
        0 -> LEVEL_TRAVEL
        1 -> TOP_HOTELS
        else -> throw IllegalArgumentException("Undefined pager index")
    }


@Preview
@Composable
private fun HotelTestimonialsPagePreview(): Unit =
    LevelTravelTheme {

    }


/**
 * Maps one source's state to its view. Empty shows the loading spinner, while Content with an
 * empty list shows the no-testimonials placeholder through HotelTestimonialsContent.
 */
@Composable
private fun TestimonialsPage(
    stateFlow: MutableStateFlow<TestimonialsState>,
    onClickRetry: () -> Unit
) {
    val userState by stateFlow.collectAsState()

    // Copying the delegated value into a local val lets the is-checks smart-cast it, so
    // state.error and state.testimonials can be read directly.
    when (val state = userState) {
        is TestimonialsState.Empty -> HotelTestimonialsLoading()
        is TestimonialsState.Error -> ErrorContent(state.error, onClickRetry)
        is TestimonialsState.Content -> HotelTestimonialsContent(state.testimonials)
    }
}
