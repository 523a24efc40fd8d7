/*
 * One line of an order's price breakdown, with a title and an integer amount. It is Serializable.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each line also carries an integer orderWeight. priceId may be null, while title, amount and
 * orderWeight are declared non-null.
 */
class OrderPriceInfoPlainObject(
        @SerializedName("price_id")
        val priceId: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("order_weight")
        val orderWeight: Int
) : Serializable
