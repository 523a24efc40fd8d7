/*
 * Country nested in a destination network object, where both fields may be absent.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class DestinationPlaceCountryNetworkObject(
         @SerializedName("id") val id: Int?,
         @SerializedName("name_ru") val nameRu: String?
)
