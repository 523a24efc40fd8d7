/*
 * Builds a Compose screen that edits a join-tour wish on an order and hands the edited wish back
 * only through a submit callback. The page wraps a content composable in a scaffold with a
 * back-navigating top bar. The content keeps a remembered working copy of the wish, plus flags for
 * the switch, the typed order number, the error text and the submit button. A switch turns the
 * choice on or off, and when on, two stateless row items pick between the first order and an
 * additional order whose number is typed in a field. Either the yellow button or the field's
 * keyboard action submits the working copy.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import level.travel.R
import level.travel.model.dto.booking.JoinTourWishType
import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.components.features.core.field.Field
import level.travel.presentation.components.features.core.radio_button.RadioButton
import level.travel.presentation.components.features.core.radio_button.RadioButtonDefaults as LevelRadioButtonDefaults
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.backgroundGray
import level.travel.presentation.util.theme.brandBlue
import level.travel.presentation.util.theme.navyBlue
import level.travel.presentation.util.theme.sageGreen

/**
 * Stateless shell: the incoming wish and submit callback pass straight to the content, and the top
 * bar's navigate-up action calls onClickBack.
 */
@Composable
fun JoinTourWishPage(
    wish: OrderWish.JoinTourWish,
    onClickBack: () -> Unit,
    onClickSubmit: (OrderWish.JoinTourWish) -> Unit
) {
    // safeDrawingPadding insets the whole scaffold so its bar and content stay clear of system
    // bars and cutouts.
    Scaffold(
        modifier = Modifier
            .fillMaxHeight()
            .safeDrawingPadding(),
        topBar = {
            FragmentTopAppBar(
                title = stringResource(R.string.order_wishes_join_orders_page),
                onClickNavigateUp = onClickBack,
            )
        },
        content = {
            JoinTourWishContent(wish, onClickSubmit)
        }
    )
}

// TODO: заменить на обычный RadioButton
@Composable
private fun JoinTourAdditionalOrderItem(
    orderNumber: String,
    isSelected: Boolean,
    isError: Boolean,
    onSelect: () -> Unit,
    onOrderNumberChanged: (String, String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Remembered so the same requester is attached to the field and used by the focus effect
    // across recompositions.
    val requester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .padding(bottom = 4.dp)
    ) {
        // Title and hint take all width left by the weighted column, with the 24 dp radio pinned
        // at the end.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 8.dp)
            ) {
                Text(
                    text = stringResource(R.string.order_wishes_join_orders_additional_order_text),
                    fontSize = 18.sp,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.subtitle1
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(R.string.order_wishes_join_orders_additional_order_hint_text),
                    color = colorResource(R.color.color_gray_dark),
                    style = MaterialTheme.typography.body2
                )
            }
            // Uses the app's own RadioButton component, styled through its aliased defaults, not
            // the Material one.
            RadioButton(
                selected = isSelected,
                onClick = onSelect,
                modifier = Modifier.size(24.dp),
                colors = LevelRadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.color_blue),
                    unselectedColor = Color.White,
                    disabledSelectedColor = colorResource(R.color.color_gray_light),
                )
            )
        }
        // The field, the error text and the focus effect exist only while this item is selected,
        // so deselecting removes them from composition.
        if (isSelected) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .padding(top = 16.dp)
            ) {
                // Field reports two strings on change; the caller ignores the first and treats the
                // second as the new text. The number keyboard is requested, and the keyboard
                // action calls onSubmit, which the content gates on the button's enabled flag.
                Field(
                    value = orderNumber,
                    onValueChanged = onOrderNumberChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requester),
                    placeholder = stringResource(R.string.order_wishes_join_orders_additional_order_hint),
                    textStyle = MaterialTheme.typography.button,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    maxLines = 1,
                    cursorBrush = SolidColor(sageGreen),
                    imeClickListener = {
                        onSubmit()
                    }
                )
                // Error text is shown under the field only while the caller's flag is set.
                if (isError) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.order_wishes_wrong_additional_order_error),
                        fontSize = 13.sp,
                        color = navyBlue,
                        fontWeight = FontWeight.Normal
                    )
                }
                // Focus the field once it appears, after a short delay
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) is inside the selected branch, so it restarts each time
                    // the item is selected again, and each reselection refocuses the field after
                    // 300 ms.
                    delay(300)
                    requester.requestFocus()
                }
            }
        }
    }
}

// TODO: заменить на обычный RadioButton
@Composable
private fun JoinTourFirstOrderItem(
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // Same title, hint and radio layout as the additional-order item's top row, but with no input
    // field, because this choice needs no number.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(end = 8.dp)
        ) {
            Text(
                text = stringResource(R.string.order_wishes_join_orders_first_order_text),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.order_wishes_join_orders_first_order_hint_text),
                color = colorResource(R.color.color_gray_dark),
                style = MaterialTheme.typography.body2
            )
        }
        RadioButton(
            selected = isSelected,
            onClick = onSelect,
            modifier = Modifier.size(24.dp),
            colors = LevelRadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.color_blue),
                unselectedColor = Color.White,
                disabledSelectedColor = colorResource(R.color.color_gray_light),
            )
        )
    }
}

/**
 * Owns all editing state for the page and reports to the caller only through onClickSubmit.
 */
@Composable
private fun JoinTourWishContent(wish: OrderWish.JoinTourWish, onClickSubmit: (OrderWish.JoinTourWish) -> Unit) {
    // Working copy that handlers rewrite. It only ever differs from the incoming wish in its type,
    // because every assignment copies either wish or itself with just type changed. remember has
    // no key, so a different wish passed in a later recomposition does not reset this or the other
    // state below.
    var currentWish by remember { mutableStateOf(wish.copy()) }
    // The switch starts on when the incoming wish already has a type, for example FirstOrder, and
    // off when type is null.
    var joinTourChecked by remember { mutableStateOf(wish.type != null) }
    // Starts enabled, but this only matters once the button is shown.
    var isSubmitButtonEnabled by remember { mutableStateOf(true) }
    // Hidden until the first toggle, selection or keystroke. Opening the page and changing nothing
    // shows no submit button.
    var isSubmitButtonVisible by remember { mutableStateOf(false) }
    // Prefills the field from an incoming additional order. AdditionalOrder("123") shows "123",
    // and any other type or null gives an empty field. The value survives switching between the
    // two items, so reselecting the additional order reuses what was typed.
    var additionalOrderNumber by remember {
        mutableStateOf(((wish.type as? JoinTourWishType.AdditionalOrder)?.number ?: ""))
    }

    // Starts false. Selecting the first order and typing a number both clear it.
    var isAdditionalOrderNumberError by remember { mutableStateOf(false) }

    // imePadding lifts the column above the on-screen keyboard, so the bottom submit button stays
    // reachable while the number is typed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
    ) {
        // Weighted box takes the height left after the submit button, so the scroll area shrinks
        // when the button appears.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    color = Color.White,
                    elevation = 0.dp,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(end = 8.dp)
                        ) {
                            // Title comes from the wish's own name resource. Title and description
                            // colours dim while the switch is off.
                            Text(
                                text = stringResource(wish.nameRes),
                                color = if (joinTourChecked) brandBlue else colorResource(R.color.color_gray_dark),
                                fontSize = 18.sp,
                                lineHeight = 22.sp,
                                style = MaterialTheme.typography.subtitle1
                            )
                            Text(
                                modifier = Modifier
                                    .padding(vertical = 4.dp)
                                    .padding(bottom = 4.dp),
                                text = stringResource(R.string.order_wishes_join_orders_text),
                                color = if (joinTourChecked) colorResource(R.color.color_gray_dark) else colorResource(R.color.color_gray_light),
                                style = MaterialTheme.typography.body2
                            )
                        }
                        // Any toggle throws away choices made on this page. Switching on restores
                        // the incoming wish and disables submit, so a fresh radio choice or a
                        // non-blank number is needed before submitting. Switching off clears the
                        // type and leaves submit visible and enabled.
                        Switch(
                            checked = joinTourChecked,
                            onCheckedChange = {
                                    joinTourChecked = it
                                    currentWish = if (it) wish.copy() else wish.copy(type = null)
                                    isSubmitButtonEnabled = !it
                                    isSubmitButtonVisible = true
                                },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = colorResource(R.color.color_blue),
                                checkedTrackAlpha = 1f,
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = colorResource(R.color.color_gray_light),
                                uncheckedTrackAlpha = 1f
                            )
                        )
                    }
                }
                // Options are composed only while the switch is on. Turning it off hides them but
                // keeps the typed number.
                if (joinTourChecked) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Surface(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(4.dp),
                        color = Color.White,
                        elevation = 0.dp,
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Selection is derived from the working wish's type, not stored
                            // separately. Choosing the first order enables submit at once, since
                            // no number is needed.
                            JoinTourFirstOrderItem(
                                isSelected = currentWish.type is JoinTourWishType.FirstOrder,
                                onSelect = {
                                    currentWish = currentWish.copy(type = JoinTourWishType.FirstOrder)
                                    isSubmitButtonVisible = true
                                    isSubmitButtonEnabled = true
                                    isAdditionalOrderNumberError = false
                                }
                            )
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = backgroundGray
                            )
                            // The additional item is selected when the working type is
                            // AdditionalOrder, whatever number it carries.
                            JoinTourAdditionalOrderItem(
                                orderNumber = additionalOrderNumber,
                                isSelected = currentWish.type is JoinTourWishType.AdditionalOrder,
                                isError = isAdditionalOrderNumberError,
                                onSelect = {
                                    currentWish = currentWish.copy(
                                        type = JoinTourWishType.AdditionalOrder(additionalOrderNumber)
                                    )
                                    isSubmitButtonVisible = true
                                    isSubmitButtonEnabled = additionalOrderNumber.isNotBlank()
                                },
                                onOrderNumberChanged = { _, text ->
                                    additionalOrderNumber = text
                                    currentWish = wish.copy(type = JoinTourWishType.AdditionalOrder(text))
                                    isSubmitButtonVisible = true
                                    isAdditionalOrderNumberError = false
                                    isSubmitButtonEnabled = text.isNotBlank()
                                },
                                onSubmit = {
                                    if (isSubmitButtonEnabled) onClickSubmit(currentWish)
                                }
                            )
                        }
                    }
                }
                // Advice text is always shown below the options, whether the switch is on or off.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.order_wishes_join_orders_advice_text),
                    color = colorResource(R.color.color_gray_dark),
                    style = MaterialTheme.typography.body2
                )
            }
            // Fade at the bottom of the scrollable content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, backgroundGray)))
            )
        }
        // Visibility is set only by the handlers above and never reset to false, so once shown the
        // button stays for the rest of this composition.
        if  (isSubmitButtonVisible) {
            Box (
                modifier = Modifier
                    .padding(8.dp)
                    .padding(bottom = 10.dp)
            ) {
                // Submits the current working copy as it stands. For example, with the switch off,
                // it submits the incoming wish with type null. The label colour mirrors the
                // enabled flag so a disabled button also reads as disabled.
                YellowButtonOld (
                    onClick = { onClickSubmit(currentWish) },
                    modifier = Modifier.height(40.dp),
                    enabled = isSubmitButtonEnabled,
                    content = {
                        Text(
                            text = stringResource(R.string.order_wishes_apply_action),
                            color = if (isSubmitButtonEnabled) brandBlue else colorResource(R.color.color_gray_light),
                            lineHeight = 18.sp,
                            style = MaterialTheme.typography.button
                        )
                    }
                )
            }
        }
    }
}

/**
 * Preview renders only the content, without the scaffold or top bar, and uses a no-op submit
 * callback.
 */
@Preview(showBackground = true)
@Composable
private fun OrderWishesPagePreview() {
    LevelTravelTheme {
        // The wish is built from a single string resource, which also serves as the title shown
        // beside the switch.
        JoinTourWishContent(OrderWish.JoinTourWish(R.string.order_wishes_join_orders_page), {})
    }
}
