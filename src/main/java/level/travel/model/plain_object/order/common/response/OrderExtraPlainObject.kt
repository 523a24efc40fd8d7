/*
 * One extra service for an order, with a display name, a code name and an integer price. mandatory
 * is nullable and stays null when the key is absent.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName

class OrderExtraPlainObject(
        @SerializedName("name")
        val name: String,
        @SerializedName("code_name")
        val codeName: String,
        @SerializedName("price")
        val price: Int,
        @SerializedName("mandatory")
        val mandatory: Boolean?

)
