/*
 * Builds a request body that drops from the list named by id; the item id defaults to null, which
 * Gson omits by default.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

class WishListDropRequestPlainObject(
  @field:SerializedName("id") val wishListId: String,
  @field:SerializedName("wish_list_item_id") val withListItemId: Int? = null,
)
