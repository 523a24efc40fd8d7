/*
 * Turns an optional ClientOrderDto and the current CancellationFormState into one
 * OrderCancellationViewState. The cancellation policy stages decide the description and refund
 * texts. The form state decides the reason styling and whether a Confirmation and a Files block
 * exist. The function calls stringResource, so it is @Composable and must run during composition,
 * while the other texts come from the ResourceProvider.
 */
package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dateformat.DateFormats
import java.util.Date
import level.travel.R
import level.travel.model.dto.client.ClientOrderDto
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel.Type
import level.travel.presentation.components.features.order.changing.cancellation.OrderCancellationViewState.Confirmation
import level.travel.presentation.components.features.order.changing.cancellation.OrderCancellationViewState.Files
import level.travel.presentation.user_story.client_profile.order_changing.cancellation.CancellationFormState

@Composable
fun orderCancellationState(
    dto: ClientOrderDto?,
    currentState: CancellationFormState,
    resources: ResourceProvider
): OrderCancellationViewState {
    // now is an ISO-formatted string, and the stage checks compare it to endDate as strings, which
    // orders by time only when endDate uses the same fixed-width format.
    val now = DateFormats.isoDateFormat().format(Date())

    // These unknown-policy texts remain only when dto, its cancellationPolicyDto or its stages is
    // null, because an empty stages list falls through to the else branch.
    var description = resources.getString(R.string.tour_cancellation_unknown_policy_description_text)
    var refund = resources.getString(R.string.tour_cancellation_unknown_policy_title_text)
    var confirmation: Confirmation? = null

    dto?.cancellationPolicyDto?.stages?.let { stages ->
        // Last full-refund stage, first partial and first no-refund stage that have not ended yet
        val full = stages.findLast { stage ->
            stage.returnType == Type.Full.value && now <= stage.endDate
        }
        val partial = stages.find { stage ->
            stage.returnType == Type.Partial.value && now <= stage.endDate
        }
        val nothing = stages.find { stage ->
            stage.returnType == Type.Nothing.value && now <= stage.endDate
        }
        when {
            // Branch order sets the priority: an open full-refund stage wins over a partial one,
            // and a partial one over a no-refund one, whatever their order in the list. For
            // example, with an open Partial stage listed before an open Full stage, the Full
            // branch is taken.
            full != null -> {
                description = resources.getString(R.string.tour_cancellation_full_refund_title_text)
                refund = String.format(
                    resources.getString(R.string.tour_cancellation_refund_size_text),
                    DateFormats.numberFormat().format(full.refundAmount)
                )
            }
            partial != null -> {
                // The partial description takes two format arguments: the stage end date converted
                // from ISO to plain format, and the formatted refund amount.
                description = resources.getString(
                    R.string.tour_cancellation_partial_refund_description_text,
                    DateFormats.convertDate(
                        date = partial.endDate,
                        from = DateFormats.isoDateFormat(),
                        to = DateFormats.plainDateFormat()
                    ),
                    DateFormats.numberFormat().format(partial.refundAmount)
                )
                refund = String.format(
                    resources.getString(R.string.tour_cancellation_refund_size_text),
                    DateFormats.numberFormat().format(partial.refundAmount)
                )
            }
            // This branch and the else branch give the same refund title and differ only in the
            // description.
            nothing != null -> {
                description = resources.getString(R.string.tour_cancellation_refund_unavailable_description_text)
                refund = resources.getString(R.string.tour_cancellation_no_policy_title_text)
            }
            else -> {
                refund = resources.getString(R.string.tour_cancellation_no_policy_title_text)
                description = resources.getString(R.string.tour_cancellation_no_refund_description_text)
            }
        }
    }

    // The view state's loading comes from expanded, while currentState.loading below drives only
    // the checkbox and the error styling.
    val loading = currentState.expanded

    // With no message, the localized prompt is shown in hint colour with FontWeight.Normal. A
    // chosen message switches to primary colour and FontWeight.Bold.
    val reason = currentState.message ?: stringResource(id = R.string.tour_cancellation_specify_reason_text)
    val reasonWeight = if (currentState.message == null) FontWeight.Normal else FontWeight.Bold
    val reasonColor = if (currentState.message == null) R.color.color_text_hint else R.color.color_text_primary

    // A selectedIndex of -1 means no reason is picked, so confirmation stays null and the refund
    // text computed above is not shown, since refund reaches the output only through Confirmation.
    if (currentState.selectedIndex != -1) {
        val questionRes = if (currentState.loading) {
            R.drawable.ic_question_red
        } else {
            R.drawable.ic_question
        }
        val textColor = if (currentState.loading) {
            R.color.color_text_error
        } else {
            R.color.color_text_primary
        }
        confirmation = Confirmation(
            refund = refund,
            buttonTextRes = R.string.order_details_cancel_order_action,
            questionRes = questionRes,
            checkBox = currentState.loading,
            textColor = textColor
        )
    }

    // It is declared outside run so the block can assign it, and it stays null when enabled is
    // false.
    var files: Files? = null

    // Files are built only when enabled. Each name is the second element of an option pair, and
    // the list keeps the order of options.
    currentState.run {
        if (enabled) {
            files = Files(
                names = options.map { it.second },
                error = error
            )
        }
    }

    return OrderCancellationViewState(
        description = description,
        reason = reason,
        reasonWeight = reasonWeight,
        reasonColor = reasonColor,
        confirmation = confirmation,
        files = files,
        loading = loading
    )
}
