/*
 * Captures a saved search: the from and to city and country pairs, the dates, the nights and stars
 * ranges, the adult and kid counts, the options, the raw query text and the search type. startDate
 * and endDate are java.util.Date, so parsing them depends on the date format of the Gson instance,
 * which this class does not set. Of the two dates, only endDate may be null.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.SearchType
import java.util.Date

class SearchParamsPlainObject(
  @SerializedName("from") val from: SearchParamsCityCountryPlainObject,
  @SerializedName("to") val to: SearchParamsCityCountryPlainObject,
  @SerializedName("start_date") val startDate: Date,
  @SerializedName("end_date") val endDate: Date?,
  @SerializedName("nights") val nights: FromToPlainObject,
  @SerializedName("stars") val stars: FromToPlainObject,
  @SerializedName("adults") val adults: Int,
  @SerializedName("options") val options: WishListOptionsPlainObject,
  @SerializedName("kids") val kids: KidsCountPlainObject,
  @SerializedName("query") val query: String,
  @SerializedName("search_type") val searchType: SearchType,
)
