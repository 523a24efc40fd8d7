/*
 * Gson parses the other_countries JSON array into a list of RecommendedCountryPlainObject.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RecommendedCountriesResponse(
    @SerializedName("other_countries") val otherCountries: List<RecommendedCountryPlainObject>
)
