/*
 * One order cancellation reason read from JSON; as a data class, reasons with equal fields compare
 * equal.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class OrderCancellationReasonPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("needs_doc")
    val needsDoc: Boolean
)
