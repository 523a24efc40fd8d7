/*
 * Pairs a filter name with a callback invoked to disable it.
 */
package level.travel.model.dto

class ToggleableFilterDto(
    val name: String,
    val disable: () -> Unit
)
