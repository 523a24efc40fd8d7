/*
 * Gson model of a tour operator: numeric id, a name, and a logo string that may be null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class TourOperatorPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String?,
)
