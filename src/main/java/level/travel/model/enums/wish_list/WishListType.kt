package level.travel.model.enums.wish_list

import f8.c_2

/**
 * wishlist_type
 *
 * values: search hotel package
 */
enum class WishListType {
    @c_2("search")
    SEARCH,
    @c_2("hotel")
    HOTEL,
    @c_2("package")
    PACKAGE
}
