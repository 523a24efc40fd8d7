/*
 * Gson-mapped pair of the departure city and country of a search.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class MelroNixEnqueueFrom(
        @SerializedName("city") val city: CityPlainObject,
        @SerializedName("country") val country: CountryPlainObject
)
