/*
 * Renders one single-line Material text field for payment card input and keeps no text state of
 * its own: the caller supplies value, and both typed edits and autofill results go back through
 * onValueChange. The border turns to the error color only when validation is enabled and the value
 * is invalid. currentFocus attaches this field to a focus chain. When nextFocus is given, the
 * keyboard action moves to that field; otherwise it hides the keyboard and calls onSubmit.
 */
package level.travel.presentation.components.features.payment.credit_card.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.components.features.utils.autofill

/**
 * Needs the experimental Compose UI opt-in, presumably for the autofill modifier and AutofillType,
 * which take part in the framework's autofill support.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomTextField(
    modifier: Modifier,
    value: String,
    isValid: Boolean,
    isValidateEnabled: Boolean,
    autofillType: AutofillType,
    currentFocus: FocusRequester,
    keyboardType: KeyboardType,
    hint: String = "",
    shape: Shape = MaterialTheme.shapes.small,
    onValueChange: (String) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    nextFocus: FocusRequester? = null,
    onSubmit: (() -> Unit)? = null
) {
    // A blank value is shown without the visual transformation
    val fixVisualTransformation by remember(value) {
        // Recomputed only when value changes, because value is the remember key. For example,
        // typing the first character into an empty field switches from None to the supplied
        // transformation, so a placeholder is never run through a formatter.
        mutableStateOf(
            if (value.isBlank()) VisualTransformation.None else visualTransformation
        )
    }

    // May be null, so onDone hides the software keyboard through a safe call.
    val inputService = LocalTextInputService.current

    // The IME action follows from nextFocus alone. A field with a successor shows Next, which
    // onNext turns into a focus request on that successor. The last field shows Done, which hides
    // the keyboard and then calls onSubmit if it is set.
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = keyboardType,
        imeAction = if (nextFocus != null) ImeAction.Next else ImeAction.Done
    )

    // Black selection handles over a 40 percent black highlight, so the selection stays visible on
    // the light pink field background.
    val selectionColors = TextSelectionColors(
        handleColor = Color.Black,
        backgroundColor = Color.Black.copy(alpha = 0.4f)
    )

    Box(
        modifier
    ) {
        // Scopes the custom selection colors to this TextField only, leaving other text in the
        // composition on theme defaults.
        CompositionLocalProvider(
            LocalTextSelectionColors provides selectionColors
        ) {
            // The border uses the error color only when isValid is false and isValidateEnabled is
            // true. With isValid false and validation disabled, it keeps the normal color, so
            // untouched fields are not flagged. Autofill reports through the same onValueChange as
            // typing, and the focus indicator lines are transparent, leaving the border as the
            // only outline.
            TextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .border(
                        1.dp,
                        colorResource(
                            id = if (!isValid && isValidateEnabled) R.color.color_text_error
                            else R.color.visa_background_color
                        ),
                        shape
                    )
                    .autofill(
                        listOf(autofillType),
                        { onValueChange(it) }
                    )
                    .focusRequester(currentFocus),
                textStyle = MaterialTheme.typography.body1.copy(
                    fontSize = 13.sp
                ),
                placeholder = {
                    Text(
                        text = hint,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1.copy(
                            color = colorResource(id = R.color.color_gray_light),
                            fontSize = 13.sp
                        )
                    )
                },
                singleLine = true,
                visualTransformation = fixVisualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(
                    onDone = {
                        inputService?.hideSoftwareKeyboard()
                        onSubmit?.invoke()
                    },
                    onNext = {
                        nextFocus?.requestFocus()
                    }
                ),
                shape = shape,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = colorResource(id = R.color.verylightpink),
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledLabelColor = colorResource(id = R.color.verylightpink)
                )
            )
        }
    }
}
