/*
 * Renders a labelled text input whose text, selection, composition, focus, error and supporting
 * text are held in a FieldState and read through its StateFlows. The String overload wraps the
 * initial value in a remembered FieldState and hands off to the state overload. That overload
 * picks colors from focus, error and supporting text, bundles them into a FieldStateValue, and
 * stacks the title, the input and the error message in a Column. The private TextFieldValue
 * composable rebuilds the Compose text value from the flows and writes each edit back into the
 * state.
 */
package level.travel.presentation.components.features.core.field

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure
import level.travel.presentation.util.theme.lavender
import level.travel.presentation.util.theme.softGoldAlt

/**
 * The FieldState is remembered without a key, so only the value passed on first composition is
 * used and later values of value are ignored; callers that need to change the text from outside
 * should use the FieldState overload.
 */
@Composable
fun Field(
    value: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onValueChanged: (old: String, new: String) -> Unit = { _, _ -> Unit },
    @DrawableRes leadingIcon: Int? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(colorResource(id = R.color.color_text_primary)),
    imeClickListener: KeyboardActionScope.(ImeAction) -> Unit = {},
    decorationBox: @Composable () -> Unit = {},
) = Field(
    state = remember { FieldState(value) },
    modifier = modifier,
    placeholder = placeholder,
    readOnly = readOnly,
    textStyle = textStyle,
    keyboardOptions = keyboardOptions,
    maxLines = maxLines,
    visualTransformation = visualTransformation,
    onTextLayout = onTextLayout,
    onValueChanged = onValueChanged,
    leadingIcon = leadingIcon,
    interactionSource = interactionSource,
    cursorBrush = cursorBrush,
    imeClickListener = imeClickListener,
    decorationBox = decorationBox,
)

@Composable
fun Field(
    state: FieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onValueChanged: (textPrevious: String, textCurrent: String) -> Unit = { _, _ -> Unit },
    @DrawableRes leadingIcon: Int? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(colorResource(id = R.color.color_text_primary)),
    imeClickListener: KeyboardActionScope.(ImeAction) -> Unit = {},
    decorationBox: @Composable () -> Unit = {},
) {
    // Collecting each flow as Compose state makes this function recompose whenever focus, error or
    // supporting text is updated in the FieldState.
    val isFocused by state.focusedFlow.collectAsState()
    val isError by state.errorFlow.collectAsState()
    val supportingText by state.supportingTextFlow.collectAsState()

    // The text color follows focus: color_text_primary while focused, color_gray_light otherwise,
    // both at bold 16sp.
    val inputBaseStyle =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color =
                if (isFocused) {
                    colorResource(
                        id = R.color.color_text_primary,
                    )
                } else {
                    colorResource(
                        id = R.color.color_gray_light,
                    )
                },
        )
    // A caller style is merged over the base, so the caller's specified properties override the
    // base ones while unspecified ones keep the base values; with a null style the base is used as
    // is.
    val inputTextStyle = textStyle?.let { inputBaseStyle.merge(it) } ?: inputBaseStyle
    val enabledFlow = state.enabledFlow

    // Order decides priority: a non-empty supporting text wins over an error, so supporting text
    // "Name" with error "Required" gives lavender, the error alone gives azure, and neither gives
    // softGoldAlt.
    val borderColor =
        when {
            supportingText.isNullOrEmpty().not() -> lavender
            isError != null -> azure
            else -> softGoldAlt
        }
    // Supporting text again wins first; without it an unfocused field gets verylightpink and a
    // focused one white.
    val indicatorColor =
        when {
            supportingText.isNullOrEmpty().not() -> colorResource(
                id = R.color.pink_soft,
            )
            !isFocused -> colorResource(
                id = R.color.verylightpink,
            )
            else -> Color.White
        }
    // containerColor receives the focus Boolean itself, and the enabled flow is passed on
    // uncollected, so FieldStateValue must resolve both.
    val inputState =
        FieldStateValue(
            borderColor = borderColor,
            indicatorColor = indicatorColor,
            containerColor = isFocused,
            enableFlow = enabledFlow,
            leadingIcon = leadingIcon,
        )

    Column {
        FieldTitle(state.supportingTextFlow)
        TextFieldValue(
            state = state,
            modifier = modifier,
            model = inputState,
            readOnly = readOnly,
            textStyle = inputTextStyle,
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            onValueChanged = onValueChanged,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            placeholder = placeholder,
            imeClickListener = imeClickListener,
            decorationBox = decorationBox,
        )
        // The supporting text is the title above; the validation error shows below the field.
        FieldErrorMessage(
            text = isError,
        )
    }
}

/**
 * Collects the supporting-text flow here and passes the current value to the String overload of
 * FieldTitle, so the title recomposes whenever that flow emits.
 */
@Composable
private fun FieldTitle(flow: StateFlow<String?>) {
    val value by flow.collectAsState()
    FieldTitle(text = value)
}

@Preview
@Composable
fun PreviewMessageCard() {
    LevelTravelTheme {
        Field(
            modifier = Modifier.padding(8.dp),
            placeholder = "Input text",
            value = "",
            onValueChanged = { old, new -> Log.d("TAG", "OLD $old;NEW $new") },
        )
    }
}

/**
 * Shares its name with the Compose TextFieldValue class; the call inside its body resolves to the
 * class constructor because only the constructor takes text, selection and composition parameters.
 */
@Composable
private fun TextFieldValue(
    state: FieldState,
    modifier: Modifier,
    model: FieldStateValue,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    maxLines: Int,
    visualTransformation: VisualTransformation,
    onTextLayout: (TextLayoutResult) -> Unit,
    onValueChanged: (old: String, new: String) -> Unit = { _, _ -> },
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush = SolidColor(Color.Black),
    placeholder: String = "",
    imeClickListener: KeyboardActionScope.(ImeAction) -> Unit,
    decorationBox: @Composable () -> Unit,
) {
    val valueState by state.textFlow.collectAsState()
    val selectionState by state.selectionState.collectAsState()
    val pendingSelection by state.pendingSelection.collectAsState()
    // Keyed on the text, so the effect restarts and validates once on first composition and again
    // after every distinct text value.
    LaunchedEffect(key1 = valueState) { state.validate(true) }
    // Built on every recomposition from the collected state
    val text =
        TextFieldValue(
            text = valueState,
            selection = selectionState,
            composition = pendingSelection,
        )
    // The lambda reads the previous text before setText so it can compare old and new text.
    // Selection and composition are written back only when they differ from the current values.
    // The caller's callback runs only when the text string changes: typing "ab" to "abc" calls it
    // with ("ab", "abc"), while moving the cursor does not call it. singleLine is derived as
    // maxLines == 1.
    FieldBody(
        modifier = modifier,
        model = model,
        textFieldValue = text,
        onValueChanged = {
            val prev = state.text
            state.setText(it.text)
            if (state.selectionState.value != it.selection) {
                state.selectionState.value = it.selection
            }
            if (state.pendingSelection.value != it.composition) {
                state.pendingSelection.value = it.composition
            }
            if (prev != it.text) {
                onValueChanged(prev, it.text)
            }
        },
        onFocusChanged = { focusState ->
            state.setFocused(focusState.isFocused)
        },
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        imeClickListener = imeClickListener,
        decorationBox = decorationBox,
    )
}
