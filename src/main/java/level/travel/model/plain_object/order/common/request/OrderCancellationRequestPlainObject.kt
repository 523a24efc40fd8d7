/*
 * Gson-mapped request body for cancelling an order. It carries a single reason id and the ids of
 * any attached files.
 */
package level.travel.model.plain_object.order.common.request

import com.google.gson.annotations.SerializedName

class OrderCancellationRequestPlainObject(

        @SerializedName("reason_id")
        val reasonId: Int,

        @SerializedName("file_ids")
        val fileIds: List<Int>

)
