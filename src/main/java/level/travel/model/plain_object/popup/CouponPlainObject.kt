/*
 * Holds one coupon as read from JSON by Gson, with each field bound to its snake_case key through
 * @SerializedName. Timestamps and dates stay raw strings and nothing here parses or checks them.
 * The nested Conditions object groups the limits that apply to the coupon.
 */
package level.travel.model.plain_object.popup

import com.google.gson.annotations.SerializedName

data class CouponPlainObject(
    @SerializedName("id")
    val id: Long,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("used")
    val used: Boolean,
    @SerializedName("uses_left")
    val usesLeft: Int,
    @SerializedName("conditions")
    val conditions: Conditions,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
) {
    /**
     * Price, purchase and dates are each nullable, so a coupon may carry any mix of these limits,
     * or none.
     */
    data class Conditions(
        @SerializedName("price")
        val price: Price?,
        @SerializedName("purchase")
        val purchase: Purchase?,
        @SerializedName("dates")
        val dates: Dates?
    ) {
        data class Price(
            @SerializedName("min")
            val min: Int
        )

        data class Purchase(
            @SerializedName("to")
            val to: String
        )

        /**
         * Both bounds are kept as unparsed strings, and no ordering between them is checked here.
         */
        data class Dates(
            @SerializedName("from")
            val from: String,
            @SerializedName("to")
            val to: String
        )
    }
}
