/*
 * Groups a city with its country; SearchParamsPlainObject holds one for the from side and one for
 * the to side.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

class SearchParamsCityCountryPlainObject(
  @SerializedName("city") val city: SearchParamsCityPlainObject,
  @SerializedName("country") val country: SearchParamsCountryPlainObject,
)
