package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Feeds the cancellation form preview with the sample states, one preview each.
 */
class OrderCancellationPreviewState : PreviewParameterProvider<OrderCancellationViewState> {
    override val values: Sequence<OrderCancellationViewState> = OrderCancellationFakeDataLambda().asSequence()
}
