/*
 * Describes one field's configuration: a start and end in milliseconds, an enabled flag, an
 * optional visibility flow and a maximum length.
 */
package level.travel.presentation.components.features.core.field

import kotlinx.coroutines.flow.StateFlow

class FieldSpec(
    val startMillis: Long,
    val endMillis: Long,
    val enabled: Boolean,
    private val hint: String? = null,
    private val label: String? = null,
    val visibilityFlow: StateFlow<Boolean>? = null,
    val maxLength: Int? = null
)
