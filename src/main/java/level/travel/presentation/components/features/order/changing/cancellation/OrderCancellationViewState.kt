/*
 * Bundles what the cancellation screen shows: a description, a reason with its own font weight and
 * color, an optional confirmation block, an optional list of file names and a loading flag.
 */
package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.ui.text.font.FontWeight

data class OrderCancellationViewState(
    val description: String,
    val reason: String,
    val reasonWeight: FontWeight,
    val reasonColor: Int,
    val confirmation: Confirmation?,
    val files: Files?,
    val loading: Boolean
) {
    /**
     * As data classes, both nested types compare by value and can be changed through copy(), so a
     * new state can be built from the previous one.
     */
    data class Confirmation(
        val refund: String,
        val buttonTextRes: Int,
        val questionRes: Int,
        val checkBox: Boolean,
        val textColor: Int
    )
    data class Files(
        val names: List<String>,
        val error: String?
    )
}
