/*
 * Gson wrapper whose JSON "city" object is read as clientCity.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class ClientCityResponse(
    @SerializedName("city")
    val clientCity: CityPlainObject
)
