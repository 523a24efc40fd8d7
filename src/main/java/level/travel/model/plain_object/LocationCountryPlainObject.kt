/*
 * Country record read by Gson: the JSON "name" key fills nameRu, "name_en" fills nameEn, "iso2"
 * fills iso2.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class LocationCountryPlainObject(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val nameRu: String,

        @SerializedName("name_en")
        val nameEn: String,

        @SerializedName("iso2")
        val iso2: String
)
