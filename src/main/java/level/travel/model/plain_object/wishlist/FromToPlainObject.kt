/*
 * Holds an int pair used for nights and stars ranges; Gson matches by key name, so field order is
 * irrelevant.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

class FromToPlainObject(
  @SerializedName("to") val to: Int,
  @SerializedName("from") val from: Int,
)
