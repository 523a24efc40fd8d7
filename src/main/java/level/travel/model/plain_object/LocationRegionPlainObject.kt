/*
 * Region record shaped like the country one without iso2; JSON "name" fills nameRu.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class LocationRegionPlainObject(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val nameRu: String,

        @SerializedName("name_en")
        val nameEn: String
)
