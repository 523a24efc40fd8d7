/*
 * Maps one wish-list entry from a reply: its id, link, price and display text, the full search
 * that produced it, and summary fields such as nights, flex, stars and tourist count. It nests
 * SearchParamsPlainObject, FromToPlainObject, FlexPlainObject and IsoDate, so changing their keys
 * changes how this entry is parsed. Gson bypasses the constructor, so non-null fields missing from
 * the JSON end up holding null or zero.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.WishListType
import java.util.Date

class WishListItemPlainObject(
  @SerializedName("id") val id: Int,
  @SerializedName("link") val link: String,
  @SerializedName("price") val price: Int,
  @SerializedName("title") val title: String,
  @SerializedName("label") val label: String?,
  @SerializedName("type") val type: WishListType?,
  @SerializedName("search_params") val searchParams: SearchParamsPlainObject,
  @SerializedName("image") val image: String,
  @SerializedName("hot") val hot: Boolean?,
  @SerializedName("rotten") val rotten: Boolean?,
  @SerializedName("rating") val rating: Float?,
  @SerializedName("date") val date: Date,
  @SerializedName("nights") val nights: FromToPlainObject,
  @SerializedName("score") val score: Int?,
  @SerializedName("index") val index: Int?,
  @SerializedName("flex") val flex: FlexPlainObject,
  @SerializedName("stars") val stars: Int?,
  @SerializedName("tourists") val tourists: Int,
  @SerializedName("relative_price") val relativePrice: Boolean?,
  @SerializedName("comment") val comment: String?,
  @SerializedName("package_id") val packageId: Int?,
  @SerializedName("hotel_id") val hotelId: Int?,
  @SerializedName("created_at") val createdAt: IsoDate,
)
