/*
 * Builds a request body that adds an entry to a wish list. Only the list id and the entry type are
 * required; every other id defaults to null, so callers set just the ids their type needs. Nothing
 * here checks which ids a given WishListType requires.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.WishListType

class WishListCreateRequestPlainObject(
  @field:SerializedName("id") val wishListId: String,
  @field:SerializedName("type") val type: WishListType,
  @field:SerializedName("hotel_id") val hotelId: Int? = null,
  @field:SerializedName("request_id") val requestId: String? = null,
  @field:SerializedName("package_id") val packageId: Int? = null,
  @field:SerializedName("price") val price: Int? = null,
  @field:SerializedName("extra_id") val extraId: Int? = null,
)
