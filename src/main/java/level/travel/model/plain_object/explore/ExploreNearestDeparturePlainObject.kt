/*
 * Gson-mapped nearest departure: a nameForm2 label, its link and its minimum price.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreNearestDeparturePlainObject(
        @SerializedName("nameForm2") val nameForm2: String,
        @SerializedName("link") val link: String,
        @SerializedName("minPrice") val minPrice: Int
)
