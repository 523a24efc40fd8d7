/*
 * Holds search options: an optional flex_dates int and a required from_price int.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

class WishListOptionsPlainObject(
  @SerializedName("flex_dates") val flexDates: Int?,
  @SerializedName("from_price") val fromPrice: Int,
)
