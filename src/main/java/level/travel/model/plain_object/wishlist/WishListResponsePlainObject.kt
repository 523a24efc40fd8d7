/*
 * Wraps a wish-list reply with a success flag, the list id and its full contents; item is the only
 * nullable field.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

class WishListResponsePlainObject(
  @SerializedName("success") val success: Boolean,
  @SerializedName("id") val id: String,
  @SerializedName("contents") val contents: List<WishListItemPlainObject>,
  @SerializedName("item") val item: WishListItemPlainObject?,
)
