package level.travel.model.plain_object.popup

import f8.c_2

/**
 * Timestamps stay raw strings, unparsed and unchecked; expiresAt, title and description may be
 * null.
 */
data class CouponPlainObject(
    @c_2("id")
    val id: Long,
    @c_2("pin")
    val pin: String,
    @c_2("created_at")
    val createdAt: String,
    @c_2("updated_at")
    val updatedAt: String,
    @c_2("used")
    val used: Boolean,
    @c_2("uses_left")
    val usesLeft: Int,
    @c_2("conditions")
    val conditions: Conditions,
    @c_2("expires_at")
    val expiresAt: String?,
    @c_2("title")
    val title: String?,
    @c_2("description")
    val description: String?
) {
    /**
     * Each condition group may be null on its own, so readers must handle any of them being
     * absent.
     */
    data class Conditions(
        @c_2("price")
        val price: Price?,
        @c_2("purchase")
        val purchase: Purchase?,
        @c_2("dates")
        val dates: Dates?
    ) {
        data class Price(
            @c_2("min")
            val min: Int
        )

        data class Purchase(
            @c_2("to")
            val to: String
        )

        data class Dates(
            @c_2("from")
            val from: String,
            @c_2("to")
            val to: String
        )
    }
}
