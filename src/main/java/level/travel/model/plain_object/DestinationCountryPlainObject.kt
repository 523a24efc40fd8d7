/*
 * Country destination read by Gson that passes COUNTRY to the DestinationPlace constructor. It has
 * only id, priority, name, nullable visa info and the closed flag.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.TourRequestDestinationPlaceType

class DestinationCountryPlainObject(
        @SerializedName("id")
        val id: Int,
        @SerializedName("priority")
        val priority: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("visa_type_info")
        val visaType: CountryVisaType?,
        @SerializedName("closed")
        val closed: Boolean
) : DestinationPlace(
        type = TourRequestDestinationPlaceType.COUNTRY
)
