/*
 * Holds one checkable filter option, with its value of type T and display state.
 */
package level.travel.presentation.components.features.core.filter

class FilterItem<T>(
    val value: T,
    val disabled: Boolean,
    val checked: Boolean,
    val name: String,
    val description: String
)
