/*
 * Renders the order cancellation screen as Compose UI from an OrderCancellationViewState.
 * OrderCancellationView lays out a top bar, a description and a reason picker. It adds a
 * file-attachment section when state.files is non-null and a confirmation block when
 * state.confirmation is non-null. Every user action goes out through a callback, and this code
 * keeps no state of its own. The single state.loading flag is passed down so that each section
 * disables its own controls while a request is running.
 */
package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.flowlayout.FlowRow
import level.travel.R
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Shows the refund amount, an optional policy icon, a confirmation checkbox and the red cancel
 * button. The cancel button is enabled only while state.checkBox is true. The checkbox itself is
 * disabled while loading.
 */
@Composable
private fun OrderCancellationConfirmation(
    state: OrderCancellationViewState.Confirmation,
    loading: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
    onClickCancellationPolicy: (() -> Unit)?
) {
    ConstraintLayout(
        modifier = Modifier
            .background(
                color = colorResource(R.color.pink_soft),
                shape = RoundedCornerShape(4.dp)
            )
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // Creates seven references. The progress reference gets constraints only when loading is
        // true, and the question reference only when a policy callback is given.
        val (refund, description, question, cancelText, checkBox, button, progress) = createRefs()
        Text(
            modifier = Modifier.constrainAs(refund) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // Bias 0 keeps the refund text at the start. The 24dp end margin leaves room for
                // the 16dp icon plus its 6dp start margin, which is 22dp. With
                // preferredWrapContent the text wraps inside that space instead of pushing the
                // icon out.
                linkTo(start = parent.start, end = parent.end, endMargin = 24.dp, bias = 0f)
                width = Dimension.preferredWrapContent
            },
            text = state.refund,
            color = colorResource(state.textColor),
            fontSize = 13.sp,
        )
        // The help icon is added only when a policy callback exists. When the callback is null,
        // the refund text simply has no icon next to it.
        onClickCancellationPolicy?.also { clickPolicy ->
            ImageResource(
                modifier = Modifier
                    .constrainAs(question) {
                        start.linkTo(refund.end, margin = 6.dp)
                        // Bottom-aligning the icon to the refund text, lifted by 2dp, places it
                        // next to the last line when the text wraps.
                        bottom.linkTo(refund.bottom, margin = 2.dp)
                    }
                    .noRippleClickable(onClick = clickPolicy)
                    .size(16.dp),
                resId = state.questionRes
            )
        }
        Text(
            modifier = Modifier
                .constrainAs(description) {
                    top.linkTo(refund.bottom, margin = 4.dp)
                    start.linkTo(parent.start)
                },
            text = stringResource(
                id = R.string.tour_cancellation_refund_text
            ),
            color = colorResource(state.textColor),
            fontSize = 13.sp,
            lineHeight = 16.sp,
        )
        // The checkbox is attached to the end of the row, and the label to its left is measured
        // against it.
        Checkbox(
            modifier = Modifier.constrainAs(checkBox) {
                top.linkTo(description.bottom, margin = 12.dp)
                end.linkTo(parent.end)
            },
            checked = state.checkBox,
            onCheckedChange = onCheckedChange,
            enabled = !loading,
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.color_blue),
                uncheckedColor = colorResource(R.color.color_gray_light)
            )
        )
        Text(
            modifier = Modifier
                .constrainAs(cancelText) {
                    top.linkTo(checkBox.top)
                    bottom.linkTo(checkBox.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(checkBox.start)
                    // fillToConstraints stretches the label from the parent start to the checkbox
                    // start. Long text then wraps rather than running under the checkbox. It is
                    // also centred vertically on the checkbox.
                    width = Dimension.fillToConstraints
                },
            text = stringResource(
                id = R.string.tour_cancellation_want_to_cancel_action
            ),
            color = colorResource(R.color.color_text_primary),
            fontSize = 13.sp
        )
        // While loading, a spinner is centred horizontally on the button's row, top and bottom
        // aligned to the button.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(progress) {
                        top.linkTo(button.top)
                        bottom.linkTo(button.bottom)
                        centerHorizontallyTo(parent)
                    },
                color = colorResource(R.color.color_text_error)
            )
        }
        Button(
            modifier = Modifier.constrainAs(button) {
                top.linkTo(checkBox.bottom, margin = 12.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.color_text_error)
            ),
            onClick = onCancelClick,
            enabled = state.checkBox,
        ) {
            Text(
                text = if (loading) "" else stringResource(state.buttonTextRes),
                color = colorResource(R.color.color_white),
                fontSize = 18.sp
            )
        }
    }
}

/**
 * Draws one attached-file chip. Tapping the cross calls onRemoveClick with this chip's name, so
 * the callback identifies the file only by its name. Two files with equal names give the same
 * argument.
 */
@Composable
fun OrderCancellationFile(
    name: String,
    onRemoveClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(R.color.color_blue_very_light),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = name,
            color = colorResource(R.color.color_blue),
            fontSize = 14.sp,
        )
        HorizontalSpace(8)
        ImageResource(
            modifier = Modifier
                .noRippleClickable(onClick = { onRemoveClick(name) })
                .size(12.dp),
            resId = R.drawable.ic_cross_blue
        )
    }
}

/**
 * Emits its children directly, with no wrapping layout, so they stack inside the caller's Column.
 * The section shows hint texts, chips for state.names, an add button disabled while loading, and
 * an optional error line.
 */
@Composable
fun OrderCancellationFiles(
    state: OrderCancellationViewState.Files,
    loading: Boolean,
    onRemoveFileClick: (String) -> Unit,
    onAddFileClick: () -> Unit
) {
    Text(
        text = stringResource(R.string.tour_cancellation_documents_text),
        color = colorResource(R.color.color_text_primary),
        fontSize = 13.sp,
        lineHeight = 16.sp,
    )
    VerticalSpace(4)
    Text(
        text = stringResource(R.string.tour_cancellation_documents_example_text),
        color = colorResource(R.color.color_gray_dark),
        fontSize = 13.sp,
        lineHeight = 16.sp,
    )
    VerticalSpace(8)
    // FlowRow wraps chips onto new lines, keeping 8dp gaps both between chips and between lines.
    FlowRow(
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp
    ) {
        // Chips appear in list order. An empty list leaves the row empty, and the add button still
        // shows below it.
        state.names.forEach { name ->
            OrderCancellationFile(
                name = name,
                onRemoveClick = onRemoveFileClick
            )
        }
    }
    VerticalSpace(12)
    OutlinedButton(
        color = colorResource(R.color.color_blue),
        onClick = onAddFileClick,
        enabled = !loading,
        content = ComposableSingletons.getAttachFileButtonContent()
    )
    // The error line and its spacing are added only when state.error is non-null.
    state.error?.let { error ->
        VerticalSpace(8)
        Text(
            text = error,
            color = colorResource(R.color.color_text_error),
            fontSize = 13.sp,
            lineHeight = 16.sp,
        )
    }
}

/**
 * Top-level screen. Sections are decided by nullability: a null files or confirmation value
 * removes that whole block, spacing included. state.loading disables the reason picker and is
 * forwarded to both optional sections.
 */
@Composable
fun OrderCancellationView(
    state: OrderCancellationViewState,
    onReasonSelectionClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onRemoveFileClick: (String) -> Unit,
    onAddFileClick: () -> Unit,
    onCancelClick: () -> Unit,
    onClickNavigateUp: () -> Unit,
    onClickCancellationPolicy: (() -> Unit)?,
) {
    val backgroundColor = colorResource(R.color.color_white)
    Scaffold(
        topBar = {
            FragmentTopAppBar(
                title = stringResource(R.string.tour_cancellation_page),
                onClickNavigateUp = onClickNavigateUp
            )
        },
        backgroundColor = backgroundColor
    ) {
        Column(
            modifier = Modifier.padding(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 16.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.description,
                color = colorResource(R.color.color_text_primary),
                fontSize = 15.sp,
                lineHeight = 18.sp
            )
            VerticalSpace(16)
            Text(
                text = stringResource(R.string.tour_cancellation_reason_text),
                color = colorResource(R.color.color_text_primary),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            )
            VerticalSpace(6)
            // The reason picker is an outlined button. It shows state.reason with the colour and
            // weight from state, so the screen can style the selected reason differently from a
            // placeholder.
            OutlinedButton(
                color = colorResource(R.color.color_text_hint),
                onClick = onReasonSelectionClick,
                enabled = !state.loading,
                contentPadding = PaddingValues(
                    start = 8.dp,
                    top = 16.dp,
                    end = 8.dp,
                    bottom = 16.dp
                )
            ) {
                Text(
                    text = state.reason,
                    color = colorResource(state.reasonColor),
                    fontSize = 18.sp,
                    fontWeight = state.reasonWeight
                )
                // A full-width box with end alignment puts the dropdown arrow at the right end of
                // the picker, after the reason text.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    ImageResource(resId = R.drawable.ic_dropdown_gray)
                }
            }
            state.files?.let { files ->
                VerticalSpace(8)
                OrderCancellationFiles(
                    state = files,
                    loading = state.loading,
                    onRemoveFileClick = onRemoveFileClick,
                    onAddFileClick = onAddFileClick
                )
            }
            state.confirmation?.let { confirmation ->
                VerticalSpace(16)
                OrderCancellationConfirmation(
                    state = confirmation,
                    loading = state.loading,
                    onCheckedChange = onCheckedChange,
                    onCancelClick = onCancelClick,
                    onClickCancellationPolicy = onClickCancellationPolicy
                )
            }
        }
    }
}

/**
 * Renders one preview per state supplied by OrderCancellationPreviewState, with no-op callbacks.
 * The policy callback is non-null here, so the help icon appears in every preview that has a
 * confirmation block.
 */
@Composable
@Preview(showBackground = true)
fun OrderCancellationPreview(
    @PreviewParameter(OrderCancellationPreviewState::class)
    state: OrderCancellationViewState,
) {
    LevelTravelTheme {
        OrderCancellationView(
            state = state,
            onReasonSelectionClick = {},
            onCheckedChange = {},
            onRemoveFileClick = {},
            onAddFileClick = {},
            onCancelClick = {},
            onClickNavigateUp = {},
            onClickCancellationPolicy = {}
        )
    }
}
