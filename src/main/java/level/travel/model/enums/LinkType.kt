package level.travel.model.enums

import f8.c_2

enum class LinkType {
    /**
     * UNKNOWN is first, with ordinal zero. Each c_2 string is the constant name in lowercase, e.g.
     * ORDER_PAY and order_pay.
     */
    @c_2("unknown")
    UNKNOWN,
    @c_2("main")
    MAIN,
    @c_2("search")
    SEARCH,
    @c_2("reset_password")
    RESET_PASSWORD,
    @c_2("coupon")
    COUPON,
    @c_2("package")
    PACKAGE,
    @c_2("explore")
    EXPLORE,
    @c_2("top_hotels")
    TOP_HOTELS,
    @c_2("hotel")
    HOTEL,
    @c_2("tour")
    TOUR,
    @c_2("order")
    ORDER,
    @c_2("order_pay")
    ORDER_PAY,
    @c_2("contacts")
    CONTACTS,
    @c_2("fast_link")
    FAST_LINK,
    @c_2("price_alert")
    PRICE_ALERT,
    @c_2("client")
    CLIENT,
    @c_2("actions")
    ACTIONS,
    @c_2("wish_list")
    WISH_LIST,
    @c_2("tinkoff")
    TINKOFF
}
