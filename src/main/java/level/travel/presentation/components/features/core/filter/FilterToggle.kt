/*
 * Pairs a toggle's label with the callback that receives its new checked state.
 */
package level.travel.presentation.components.features.core.filter

class FilterToggle(
    val name: String,
    val checkedChange: (Boolean) -> Unit
)
