/*
 * Wish-list entry kinds that Gson writes as "search", "hotel" or "package".
 */
package level.travel.model.enums.wish_list

import com.google.gson.annotations.SerializedName

/**
 * wishlist_type
 *
 * values: search hotel package
 */
enum class WishListType {
    @SerializedName("search")
    SEARCH,
    @SerializedName("hotel")
    HOTEL,
    @SerializedName("package")
    PACKAGE
}
