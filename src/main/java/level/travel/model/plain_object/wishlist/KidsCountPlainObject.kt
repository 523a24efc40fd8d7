/*
 * Gives kids as a count and a list of ages; nothing here checks that count equals ages.size.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

class KidsCountPlainObject(
  @SerializedName("count") val count: Int,
  @SerializedName("ages") val ages: List<Int>,
)
