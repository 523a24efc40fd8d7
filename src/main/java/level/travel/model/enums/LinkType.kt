/*
 * Link kinds that Gson maps from lowercase tags. With Gson's default enum handling, a string that
 * matches no tag becomes null rather than UNKNOWN, so callers that read the field must handle null
 * as well as UNKNOWN.
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName

enum class LinkType {
    /**
     * UNKNOWN is first, with ordinal zero. Each SerializedName string is the constant name in lowercase, e.g.
     * ORDER_PAY and order_pay.
     */
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("main")
    MAIN,
    @SerializedName("search")
    SEARCH,
    @SerializedName("reset_password")
    RESET_PASSWORD,
    @SerializedName("coupon")
    COUPON,
    @SerializedName("package")
    PACKAGE,
    @SerializedName("explore")
    EXPLORE,
    @SerializedName("top_hotels")
    TOP_HOTELS,
    @SerializedName("hotel")
    HOTEL,
    @SerializedName("tour")
    TOUR,
    @SerializedName("order")
    ORDER,
    @SerializedName("order_pay")
    ORDER_PAY,
    @SerializedName("contacts")
    CONTACTS,
    @SerializedName("fast_link")
    FAST_LINK,
    @SerializedName("price_alert")
    PRICE_ALERT,
    @SerializedName("client")
    CLIENT,
    @SerializedName("actions")
    ACTIONS,
    @SerializedName("wish_list")
    WISH_LIST,
    /**
     * TINKOFF is last, so appending new constants after it leaves the ordinals of the existing
     * constants unchanged.
     */
    @SerializedName("tinkoff")
    TINKOFF
}
