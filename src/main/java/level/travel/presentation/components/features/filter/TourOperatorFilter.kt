/*
 * Shows a checklist of tour operators that the user can filter offers by, with an apply button
 * underneath. OperatorFilterScreen wraps OperatorFilterContent in a scaffold with a back-enabled
 * top bar. The content lists one OperatorFilterItem per State. Each row reads its State, so a row
 * redraws when its value changes. A row tap reports only its list index upward, and the caller
 * owns the selection and writes it back into the States.
 */
package level.travel.presentation.components.features.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Lays the list and footer out in one column. It passes each row's position to onCheckedChange, so
 * the caller must keep the filters list in the same order it uses to look up the index.
 */
@Composable
fun OperatorFilterContent(
    modifier: Modifier = Modifier,
    filters: List<State<OfferOperatorFilterDto>>,
    isFinal: Boolean,
    onCheckedChange: (Int) -> Unit,
    onClickApply: () -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The weight of 1 gives the list all the height left over after the footer is measured, so the
    // apply button stays pinned at the bottom however long the list is.
    Box(modifier = Modifier.weight(1f)) {
        // The bottom padding of 40dp equals the height of the gradient overlay below. This lets
        // the last row scroll up past the fade and be read in full.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 40.dp)
        ) {
            // Each item is keyed by its State object rather than by its position. A row therefore
            // keeps its composition when the list is reordered, but the list must never contain
            // the same State twice.
            itemsIndexed(
                items = filters,
                key = { _, filter -> filter }
            ) { index: Int, filter: State<OfferOperatorFilterDto> ->
                OperatorFilterItem(
                    filter = filter,
                    onCheckedChange = { onCheckedChange(index) })
                // With a single operator no dividers are drawn. With two or more, a divider
                // follows every row, including the last one.
                if (filters.size > 1) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.white_light)
                    )
                }
            }
        }
        // Fades the bottom of the list out behind the apply button area
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
        )
    }

    // The footer sits outside the weighted box, so it is never covered by the fade overlay.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // While isFinal is false, a note above the apply button tells the user that operators are
        // still being searched for.
        if (isFinal.not()) {
            Text(
                text = stringResource(R.string.tour_filter_searching_operators_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
                color = colorResource(R.color.color_gray_dark),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        OutlinedButton(
            color = colorResource(R.color.color_blue),
            onClick = onClickApply,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .height(48.dp)
        ) {
            Text(
                text = stringResource(R.string.common_accept_action),
                style = MaterialTheme.typography.button,
                color = colorResource(R.color.color_blue),
            )
        }
    }
}

/**
 * Draws one operator row: its name, a line of offer details and a checkbox. Tapping the row or
 * tapping the checkbox calls the same callback. The checkbox holds no state of its own; it only
 * mirrors isSelected.
 */
@Composable
fun OperatorFilterItem(
    modifier: Modifier = Modifier,
    filter: State<OfferOperatorFilterDto>,
    onCheckedChange: () -> Unit,
) {
    // The delegate reads the State's value, so this row recomposes whenever the caller replaces
    // that value.
    val operatorFilter by remember { filter }
    // An offersCount of zero, or any value below zero, counts as not found. That switches the row
    // to grey text and the empty-offers message.
    val isFound = operatorFilter.offersCount > 0
    Row(
        modifier = modifier
            .clickable(onClick = onCheckedChange)
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = operatorFilter.name,
                fontWeight = FontWeight.Normal,
                style = when {
                    isFound -> MaterialTheme.typography.subtitle1
                    else -> MaterialTheme.typography.subtitle1.copy(color = colorResource(R.color.color_gray_light))
                },
            )
            if (isFound) {
                // The current Context supplies the resources needed for plural lookup, which
                // stringResource does not cover.
                LocalContext.current.apply {
                    // offersCount is passed twice: once to choose the plural form and once as the
                    // number put into it. For example, 5 picks the form for five and inserts "5".
                    val tourCount = resources.getQuantityString(
                        R.plurals.tours,
                        operatorFilter.offersCount,
                        operatorFilter.offersCount
                    )
                    // The minimum price is formatted as currency and then placed, together with
                    // the tour count, into the found-offers template.
                    val minPrice = FormatFactory.currency.format(operatorFilter.minPrice)
                    Text(
                        text = stringResource(
                            R.string.tour_filter_options_found_text,
                            tourCount,
                            minPrice
                        ),
                        color = colorResource(R.color.color_gray_dark),
                        style = MaterialTheme.typography.body2,
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.hotel_offers_empty_offer_filter),
                    color = colorResource(R.color.color_gray_light),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
        // A checkbox tap ignores the new checked value it receives and just calls the toggle
        // callback. The displayed state then changes only after the caller updates the State.
        Checkbox(
            checked = operatorFilter.isSelected,
            onCheckedChange = { onCheckedChange() },
            modifier = Modifier.size(24.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.color_blue),
                checkmarkColor = Color.White
            )
        )
    }
}

/**
 * Renders four rows in different found and selected states. Each row gets its own remembered state
 * and toggles isSelected by copying the DTO.
 */
@Preview
@Composable
private fun OperatorFilterPreview() = LevelTravelTheme {
    // The same var is reassigned for each row. In the first three rows, let binds the current
    // state into the lambda. Without it, a lambda would read whatever state the var holds later,
    // which is the fourth one.
    var value = remember { mutableStateOf(TourFilterMocks.OPERATOR_FILTER_FOUND) }
    OperatorFilterItem(
        filter = value,
        onCheckedChange = value.let { s -> { s.value = s.value.copy(isSelected = !s.value.isSelected) } },
        modifier = Modifier.fillMaxSize()
    )

    value = remember { mutableStateOf(TourFilterMocks.OPERATOR_ALL_FILTER_FOUND) }
    OperatorFilterItem(
        filter = value,
        onCheckedChange = value.let { s -> { s.value = s.value.copy(isSelected = !s.value.isSelected) } },
        modifier = Modifier.fillMaxSize(),
    )

    value = remember { mutableStateOf(TourFilterMocks.OPERATOR_FILTER_EMPTY) }
    OperatorFilterItem(
        filter = value,
        onCheckedChange = value.let { s -> { s.value = s.value.copy(isSelected = !s.value.isSelected) } },
        modifier = Modifier.fillMaxSize(),
    )

    value = remember { mutableStateOf(TourFilterMocks.OPERATOR_ALL_FILTER_EMPTY) }
    // This last lambda reads the var directly. That works only because no later assignment follows
    // it.
    OperatorFilterItem(
        filter = value,
        onCheckedChange = { value.value = value.value.copy(isSelected = !value.value.isSelected) },
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Used as the screen entry point. It passes all callbacks straight through and adds a titled top
 * bar whose back action calls onClickBack.
 */
@Composable
fun OperatorFilterScreen(
    filters: List<State<OfferOperatorFilterDto>>,
    isFinal: Boolean,
    onClickApply: () -> Unit,
    onClickBack: () -> Unit,
    onCheckedChange: (Int) -> Unit,
) = Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
        level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar(
            stringResource(R.string.tour_filter_operator_title_text),
            onClickBack,
        )
    }
) {
    // A white surface matches the white end of the list's fade gradient, so the fade blends into
    // the background.
    Surface(color = Color.White) {
        OperatorFilterContent(
            modifier = Modifier.fillMaxSize(),
            filters = filters,
            isFinal = isFinal,
            onCheckedChange = onCheckedChange,
            onClickApply = onClickApply,
        )
    }
}
