/*
 * Shows a full-height screen where the user edits the free-text additional wish of an order, keeps
 * that text within a character limit and hands the edited wish back through a callback.
 * AdditionalWishPage places the content under a top bar that calls onClickBack, and
 * AdditionalWishContent keeps the text in a remembered FieldState seeded from the wish's current
 * value. Both the field's imeClickListener and the apply button build a copy of the incoming wish
 * with the field's current text and pass it to onClickSubmit. A preview function renders the
 * content alone inside the app theme.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import level.travel.R
import level.travel.model.dto.booking.OrderWish
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.field.Field
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.sageGreen

/**
 * lettersCountLimit defaults to 300 and is passed unchanged to the content; onClickBack is used
 * only by the top bar's navigate-up action.
 */
@Composable
fun AdditionalWishPage(
    wish: OrderWish.AdditionalWish,
    lettersCountLimit: Int = 300,
    onClickBack: () -> Unit,
    onClickSubmit: (OrderWish.AdditionalWish) -> Unit,
) {
    Scaffold(
        topBar = {
            FragmentTopAppBar(
                title = stringResource(R.string.order_wishes_additional_wishes_text),
                onClickNavigateUp = onClickBack
            )
        },
        modifier = Modifier.fillMaxHeight().statusBarsPadding()
    ) {
        AdditionalWishContent(
            wish = wish,
            lettersCountLimit = lettersCountLimit,
            onClickSubmit = onClickSubmit
        )
    }
}

@Composable
private fun AdditionalWishContent(
    wish: OrderWish.AdditionalWish,
    lettersCountLimit: Int = 300,
    onClickSubmit: (OrderWish.AdditionalWish) -> Unit
) {
    // remember has no keys, so the state is built once from wish.value, with null becoming an
    // empty string. A later change to the wish argument does not replace the text while this
    // composable stays in composition.
    var textFieldState by remember { mutableStateOf(FieldState(wish.value ?: "")) }
    // The requester only works once the focusRequester modifier below attaches it to the field, so
    // the delayed requestFocus call depends on that modifier.
    val focusRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxWidth().imePadding()) {
        // weight(1f) gives the text card all height the button does not need. With imePadding on
        // the column, the button stays at the bottom and moves up above the keyboard.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Surface(
                modifier = Modifier.padding(4.dp),
                elevation = 0.dp,
                shape = RoundedCornerShape(4.dp),
                color = Color.White
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                    Text(
                        text = stringResource(wish.nameRes),
                        style = MaterialTheme.typography.h6,
                        fontSize = 18.sp,
                        lineHeight = 22.sp
                    )
                    Text(
                        text = stringResource(R.string.order_wishes_additional_wishes_hint_text),
                        style = MaterialTheme.typography.body1,
                        color = colorResource(R.color.color_gray_dark),
                        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp)
                    )
                    Field(
                        state = textFieldState,
                        modifier = Modifier.fillMaxWidth().heightIn(min = 128.dp)
                            .focusRequester(focusRequester),
                        placeholder = stringResource(R.string.order_wishes_additional_wish_suggestion_text),
                        textStyle = MaterialTheme.typography.subtitle1,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Default
                        ),
                        // Keeps the text within lettersCountLimit characters
                        onValueChanged = { oldValue, value ->
                            when {
                                // Example with a limit of 300: if the old text already had 300
                                // characters and an edit makes it longer, the field goes back to
                                // the old text. The whole insertion is rejected rather than cut.
                                oldValue.length == lettersCountLimit && value.length > lettersCountLimit -> {
                                    textFieldState.setText(oldValue)
                                }
                                // In the other over-limit case, for example 295 characters plus a
                                // 10-character paste giving 305, only the first 300 characters are
                                // kept. Lengths at or under the limit match neither branch and are
                                // left as typed.
                                value.length > lettersCountLimit -> {
                                    textFieldState.setText(value.substring(0, lettersCountLimit))
                                }
                            }
                        },
                        imeClickListener = {
                            onClickSubmit(
                                wish.copy(value = textFieldState.textFlow.value)
                            )
                        },
                        cursorBrush = SolidColor(sageGreen),
                    )

                    // Focuses the field shortly after the page is shown
                    LaunchedEffect(key1 = Unit) {
                        // The Unit key makes this effect run once each time the content enters
                        // composition. It waits 300 ms and only then asks for focus.
                        delay(300)
                        focusRequester.requestFocus()
                    }
                }
            }
        }
        // The button sits outside the weighted box, so it always comes after the text card and
        // keeps its own padding below.
        Box(modifier = Modifier.padding(8.dp).padding(bottom = 10.dp)) {
            // The same submit path as the keyboard listener: the text is read from textFlow when
            // the button is clicked, so it includes whatever the limit handling left in the field.
            YellowButton(
                onClick = {
                    onClickSubmit(
                        wish.copy(value = textFieldState.textFlow.value)
                    )
                },
                modifier = Modifier.height(40.dp),
                content = {
                    Text(
                        text = stringResource(R.string.button_apply),
                        style = MaterialTheme.typography.button,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                    )
                }
            )
        }
    }
}

/**
 * Renders only the content, without the top bar, using an empty wish value and a submit callback
 * that does nothing.
 */
@Composable
private fun AdditionalWishPagePreview() {
    LevelTravelTheme {
        AdditionalWishContent(
            wish = OrderWish.AdditionalWish(R.string.order_wishes_additional_wishes_text, value = ""),
            lettersCountLimit = 300,
            onClickSubmit = {},
        )
    }
}
