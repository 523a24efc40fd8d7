/*
 * Renders the checkout screen where the traveller picks order wishes: a scaffold with a
 * back-enabled top bar holds a scrollable card of wish rows, a hint text, a gradient fade and an
 * optional save button. All data comes from an OrderWishesPageState, and every user action is
 * passed up through the lambdas given to OrderWishesPage, which hands them unchanged to
 * OrderWishesContent. Toggling a simple wish first writes the new value into the state's
 * simpleWishes map and only then calls onCheckedWish, so the state and the caller's handler
 * receive the same value.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.util.theme.brandBlue
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Entry point for the screen. The back arrow in the top bar calls onClickBack. The other four
 * callbacks are only forwarded to the content.
 */
@Composable
fun OrderWishesPage(
    state: OrderWishesPageState,
    onClickBack: () -> Unit,
    onCheckedWish: (OrderWish, Boolean) -> Unit,
    onClickJoinTour: (OrderWish.JoinTourWish) -> Unit,
    onClickAdditionalWish: (OrderWish.AdditionalWish) -> Unit,
    onClickSubmit: () -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            FragmentTopAppBar(
                stringResource(id = R.string.order_wishes_page),
                onClickBack
            )
        }
    ) {
        OrderWishesContent(
            state = state,
            onCheckedWish = onCheckedWish,
            onClickJoinTour = onClickJoinTour,
            onClickAdditionalWish = onClickAdditionalWish,
            onClickSubmit = onClickSubmit,
        )
    }
}

/**
 * Builds the body as a column. The scrolling area takes all height not used by the save button, so
 * the button stays pinned at the bottom while the wishes scroll above it.
 */
@Composable
private fun OrderWishesContent(
    state: OrderWishesPageState,
    onCheckedWish: (OrderWish, Boolean) -> Unit,
    onClickJoinTour: (OrderWish.JoinTourWish) -> Unit,
    onClickAdditionalWish: (OrderWish.AdditionalWish) -> Unit,
    onClickSubmit: () -> Unit,
) {
    // Reads the state fields into locals once, so the rows below share the same instances.
    val simpleWishes = state.simpleWishes
    val joinTourWish = state.joinTourWish
    val additionalWish = state.additionalWish
    val saveButtonVisible = state.isSaveButtonVisible
    Column(modifier = Modifier.fillMaxSize()) {
        // Because of weight(1F), this box fills the leftover height: the whole column when the
        // save button is hidden, or the column minus the button's box when it is shown.
        Box(
            modifier = Modifier
                .weight(1F)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Card(
                    modifier = Modifier
                        .padding(
                            horizontal = 4.dp
                        )
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(size = 4.dp),
                    backgroundColor = Color.White,
                    elevation = 0.dp
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Each map entry becomes one checkbox row followed by a divider. The rows
                        // appear in the map's iteration order.
                        simpleWishes.forEach { (wish, checked) ->
                            OrderWishSimpleItem(
                                wish,
                                checked
                            ) { wishVal, checkedVal ->
                                simpleWishes[wishVal] = checkedVal
                                // Called after the map write. The handler therefore sees the same
                                // value the map now holds: for example, unchecking a wish stores
                                // false and then passes false.
                                onCheckedWish(wishVal, checkedVal)
                            }
                            ItemsDivider()
                        }
                        // The join-tour and additional-wish rows pass the whole wish object to
                        // their click callbacks rather than a checked flag.
                        OrderWishJoinTourItem(
                            joinTourWish
                        ) { onClickJoinTour(joinTourWish) }
                        // This divider separates the join-tour row from the additional-wish row.
                        // The additional-wish row is last in the card and has no divider after it.
                        ItemsDivider()
                        OrderWishAdditionalItem(
                            additionalWish
                        ) { onClickAdditionalWish(additionalWish) }
                    }
                }
                // The extra 40 dp bottom padding matches the 40 dp height of the gradient overlay.
                // At full scroll, the hint therefore ends above the faded strip instead of under
                // it.
                Text(
                    text = stringResource(id = R.string.order_wishes_additional_wishes_hint),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .padding(bottom = 40.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                    color = colorResource(id = R.color.color_gray_dark)
                )
            }

            // Fades out the bottom edge of the scrolling content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                brandBlue
                            )
                        )
                    )
            )
        }

        // When isSaveButtonVisible is false, no button box is composed at all, so it takes up no
        // space.
        if (saveButtonVisible) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .padding(bottom = 10.dp)
            ) {
                // The button is fixed at 40 dp high, and its outer box adds 8 dp of padding on
                // every side plus 10 dp more at the bottom.
                YellowButtonOld(
                    onClickSubmit,
                    Modifier
                        .height(40.dp),
                    content = {
                        // The same text size as the AdditionalWishPage button
                        Text(stringResource(R.string.order_wishes_save_wishes_action), fontSize = 18.sp)
                    },
                )
            }
        }
    }
}

@Composable
private fun ItemsDivider() {
    // Full-width divider in the brand colour, shared by every row separator in the card.
    Divider(
        modifier = Modifier
            .fillMaxWidth(),
        color = brandBlue
    )
}

@Preview
@Composable
private fun OrderWishesPagePreview() {
    LevelTravelTheme {
        // Previews the page with the state from createInitialState and no-op callbacks, so taps in
        // the preview have no effect beyond toggling the map.
        OrderWishesPageState.createInitialState().let {
            OrderWishesPage(
                state = it,
                onClickBack = {},
                onCheckedWish = { _, _ -> },
                onClickJoinTour = { _ -> },
                onClickAdditionalWish = { _ -> },
                onClickSubmit = {}
            )
        }
    }
}
