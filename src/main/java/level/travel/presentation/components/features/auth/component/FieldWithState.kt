/*
 * Renders a form field from flows in FieldState: a caption, a bordered BasicTextField with an
 * optional trailing icon, and an error line. Text, error and the enabled flag are collected as
 * Compose state, so any change to the state recomposes the field. Edits are written back into the
 * state through its setters rather than held locally. The keyboard actions are built from the
 * given callbacks on each composition. fieldPasswordIndicator is the icon that the password form
 * passes in as trailingIcon.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.field.FieldState

/**
 * A text field bound to a [FieldState]: the caption ([label], or [title] — the same thing) above,
 * the state's error below. Typing writes the text into the state, re-runs its validation (runtime,
 * so the old error is cleared first) and then reports (old, new) to [onValueChange]. The IME action
 * runs [onImeAction] (or [onAction]) when given, otherwise [keyboardActions] with the action.
 */
@Composable
fun FieldWithState(
    state: FieldState,
    modifier: Modifier = Modifier,
    label: String? = null,
    title: String? = null,
    placeholder: String? = null,
    textStyle: TextStyle? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: (KeyboardActionScope.(ImeAction) -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    onImeAction: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    onValueChange: ((oldValue: String, newValue: String) -> Unit)? = null,
) {
    // Being collected state, the field recomposes whenever the state's text changes, including
    // changes made outside this composable.
    val text by state.textFlow.collectAsState()
    val error by state.errorFlow.collectAsState()
    // enabledFlow may be null; the field is then always enabled.
    val enabled = state.enabledFlow?.collectAsState()?.value ?: true
    // label wins when both are given.
    val caption = label ?: title
    // onImeAction wins over onAction.
    val imeAction = onImeAction ?: onAction
    val actions = when {
        // One callback covers Done, Go, Next, Search and Send; Previous is left unset in this
        // branch.
        imeAction != null -> KeyboardActions(
            onDone = { imeAction() },
            onGo = { imeAction() },
            onNext = { imeAction() },
            onSearch = { imeAction() },
            onSend = { imeAction() },
        )
        // Here each IME action passes its own ImeAction value, so a single lambda can tell them
        // apart; Previous is included.
        keyboardActions != null -> KeyboardActions(
            onDone = { keyboardActions(ImeAction.Done) },
            onGo = { keyboardActions(ImeAction.Go) },
            onNext = { keyboardActions(ImeAction.Next) },
            onPrevious = { keyboardActions(ImeAction.Previous) },
            onSearch = { keyboardActions(ImeAction.Search) },
            onSend = { keyboardActions(ImeAction.Send) },
        )
        else -> KeyboardActions.Default
    }
    // A given textStyle is merged over this base, so only the fields it sets replace these.
    val baseStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        color = colorResource(id = R.color.color_text_primary),
    )
    // Null and empty both count as no error, for the border colour and for the error line.
    val hasError = !error.isNullOrEmpty()

    Column {
        // An empty caption draws nothing, not even the spacer.
        if (!caption.isNullOrEmpty()) {
            Text(text = caption, fontSize = 12.sp, fontWeight = FontWeight.Light)
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Box stacks its children, so the trailing icon sits over the right end of the text field
        // rather than beside it.
        Box(contentAlignment = Alignment.CenterEnd) {
            // In onValueChange the old text is read from the state before setText, so the callback
            // gets the value from before the edit; validation runs after setText, so it checks the
            // new text.
            BasicTextField(
                value = text,
                onValueChange = { newValue ->
                    val oldValue = state.text
                    state.setText(newValue)
                    state.validate(isRuntime = true)
                    onValueChange?.invoke(oldValue, newValue)
                },
                modifier = modifier
                    .onFocusChanged { state.setFocused(it.isFocused) }
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        color = if (hasError) colorResource(id = R.color.pink_soft)
                        else colorResource(id = R.color.verylightpink),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 8.dp, vertical = 13.dp),
                enabled = enabled,
                textStyle = textStyle?.let { baseStyle.merge(it) } ?: baseStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = actions,
                singleLine = maxLines == 1,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(colorResource(id = R.color.color_text_primary)),
                decorationBox = { inner ->
                    Box {
                        // The placeholder shows only while the state's text is empty, and it is
                        // drawn beneath the inner field.
                        if (text.isEmpty() && !placeholder.isNullOrEmpty()) {
                            Text(
                                text = placeholder,
                                fontSize = 16.sp,
                                color = colorResource(id = R.color.color_gray_light),
                            )
                        }
                        // inner() has to be called for the editable text and the cursor to be
                        // drawn.
                        inner()
                    }
                },
            )
            // Coming last in the Box, the icon is drawn on top of the field.
            trailingIcon?.invoke()
        }
        // The error line and its spacer exist only for a non-empty error, so the field grows by
        // that height while an error shows.
        if (hasError) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = error.orEmpty(),
                color = colorResource(id = R.color.pink_soft),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

/** The eye icon that shows or hides a password ([isVisible]: the password is shown now). */
@Composable
fun fieldPasswordIndicator(isVisible: Boolean, onClick: () -> Unit) {
    // A shown password uses ic_password_hidden; a masked one uses ic_password_visible.
    val iconRes = if (isVisible) R.drawable.ic_password_hidden else R.drawable.ic_password_visible
    // The 8dp end padding is applied inside the 32dp size, which leaves 24dp of width for the
    // image.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .padding(end = 8.dp)
            .clickable(onClick = onClick),
    )
}
