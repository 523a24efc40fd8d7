/*
 * Pairs a text label with an integer amount and holds no behaviour.
 */
package level.travel.presentation.components.features.checkout.flights

internal class LabeledCount(
    val label: String,
    val amount: Int
)
