package level.travel.model.plain_object

import f8.c_2

/**
 * A data class, so equality compares id, title and needsDoc together.
 */
data class OrderCancellationReasonPlainObject(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("needs_doc")
    val needsDoc: Boolean
)
