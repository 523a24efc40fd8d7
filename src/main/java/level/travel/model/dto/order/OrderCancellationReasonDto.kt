/*
 * Pairs a cancellation reason's id and title with a needsDoc flag.
 */
package level.travel.model.dto.order

data class OrderCancellationReasonDto(
        val id: Int,
        val title: String,
        val needsDoc: Boolean
)
