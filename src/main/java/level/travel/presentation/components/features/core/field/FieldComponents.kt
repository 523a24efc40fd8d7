/*
 * Compose building blocks for a text input: an optional title above, an optional error message
 * below, a password visibility toggle, and the field body. FieldBody draws a rounded box whose
 * background and border colours come from the FieldStateValue model. Inside that box it stacks an
 * optional leading icon, a BasicTextField, a placeholder text and a caller-supplied decoration.
 * When a leading icon is present, both the text and the placeholder shift right by 36 dp. Every
 * IME action is routed to one caller listener, tagged with the matching ImeAction.
 */
package level.travel.presentation.components.features.core.field

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.util.theme.goldAlias
import level.travel.presentation.util.theme.lavender

@Composable
fun FieldTitle(text: String?) {
    // A null or empty title renders nothing, including the spacer, so no gap is left above the
    // field.
    if (text.isNullOrEmpty()) return
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
    // The spacer comes after the title, separating it from the field body composed below it by the
    // caller.
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable
fun FieldErrorMessage(text: String?) {
    if (text.isNullOrEmpty()) return
    // Here the spacer comes before the text, so the gap under the field exists only while a
    // message is shown.
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = text,
        color = lavender,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )
}

@Suppress("DEPRECATION_ERROR")
@Composable
fun FieldPasswordIndicator(
    passwordVisibility: Boolean,
    onClickPasswordVisibility: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        // Remembered so the same interaction source, and with it the ripple state, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val iconRes = if (passwordVisibility) R.drawable.ic_password_hidden else R.drawable.ic_password_visible
        // The visibility flag is owned by the caller; this composable only picks the icon from it
        // and reports taps. The ripple is unbounded with a 16 dp radius, and the content
        // description is empty.
        Image(
            painter = painterResource(iconRes), contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .padding(end = 8.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(false, 16.dp),
                    onClick = onClickPasswordVisibility
                )
        )
    }
}

@Composable
fun FieldBody(
    modifier: Modifier,
    model: FieldStateValue,
    textFieldValue: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    maxLines: Int,
    placeholder: String,
    visualTransformation: VisualTransformation,
    onTextLayout: (TextLayoutResult) -> Unit,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
    imeClickListener: KeyboardActionScope.(action: ImeAction) -> Unit,
    decorationBox: @Composable () -> Unit
) {
    // Each IME action calls the single listener with its own ImeAction, so the caller can branch
    // on the action. Passing this forwards the KeyboardActionScope into the listener.
    val keyboardActions = KeyboardActions(
        onDone = { imeClickListener.invoke(this, ImeAction.Done) },
        onGo = { imeClickListener.invoke(this, ImeAction.Go) },
        onNext = { imeClickListener.invoke(this, ImeAction.Next) },
        onPrevious = { imeClickListener.invoke(this, ImeAction.Previous) },
        onSearch = { imeClickListener.invoke(this, ImeAction.Search) },
        onSend = { imeClickListener.invoke(this, ImeAction.Send) }
    )
    // The same 8/13/8/15 dp inset is repeated for the placeholder below, so the typed text and the
    // placeholder start at the same point.
    val textFieldPadded = modifier
        .onFocusChanged(onFocusChanged)
        .padding(start = 8.dp, top = 13.dp, end = 8.dp, bottom = 15.dp)
    // A leading icon or loading indicator takes up the start of the field
    val textFieldModifier = if (model.leadingIcon != null) {
        // Start inset becomes 8 + 36 = 44 dp, past the icon, which is drawn from 12 to 36 dp.
        textFieldPadded.padding(start = 36.dp)
    } else {
        textFieldPadded
    }
    // At least 48 dp tall, matching the icon's 12 + 24 + 12 dp footprint; background and border
    // share the 4 dp corner shape.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = Modifier
            .heightIn(min = 48.dp)
            .background(model.indicatorColor, RoundedCornerShape(4.dp))
            .border(width = 1.dp, color = model.borderColor, shape = RoundedCornerShape(4.dp))
    ) {
        @Suppress("ComplexCondition")
        if (model.leadingIcon != null) {
            // The loading flow is passed as null, so this call always takes the static icon
            // branch.
            LoadingIndicator(model.leadingIcon, null)
        }
        BasicTextField(
            value = textFieldValue,
            onValueChange = onValueChanged,
            modifier = textFieldModifier,
            enabled = model.enableFlow?.value ?: true,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush
        )
        val placeholderPadded = Modifier
            .padding(start = 8.dp, top = 13.dp, end = 8.dp, bottom = 15.dp)
        // Composed after the text field, so it is drawn on top of it in the Box; its text is blank
        // once any text has been entered.
        Text(
            text = if (textFieldValue.text.isEmpty()) placeholder else "",
            modifier = if (model.leadingIcon != null) {
                placeholderPadded.padding(start = 36.dp)
            } else {
                placeholderPadded
            },
            color = goldAlias,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        // Drawn last, so caller decorations sit above the text and the placeholder.
        decorationBox()
    }
}

@Composable
private fun LoadingIndicator(leadingIcon: Int?, loading: StateFlow<Boolean>?) {
    // 12 dp padding around a 24 dp icon gives a 48 dp square.
    val modifier = Modifier
        .padding(12.dp)
        .size(24.dp)
    // Without a loading flow, only the static icon is shown, or nothing when there is no icon.
    if (loading == null) {
        if (leadingIcon != null) ImageResource(leadingIcon, modifier)
    } else {
        // Collecting as state recomposes on each emission, switching between the spinner and the
        // icon.
        val state = loading.collectAsState()
        if (state.value) {
            // The spinner replaces the icon while loading is true and reuses the same modifier, so
            // it takes the same position.
            CircularProgressIndicator(
                modifier = modifier,
                color = colorResource(id = R.color.color_blue),
                strokeWidth = 2.dp
            )
        } else {
            if (leadingIcon != null) ImageResource(leadingIcon, modifier)
        }
    }
}
