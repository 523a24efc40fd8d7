/*
 * Describes one departure point offered to the client, read by Gson from the JSON keys named in
 * the annotations.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName

/**
 * isAutomaticallyDetected is nullable, so a missing flag reads as null rather than false.
 */
class ClientDeparturePlainObject(

        @SerializedName("id") val id: Int,

        @SerializedName("name") val name: String,

        @SerializedName("name_en") val nameEn: String,

        @SerializedName("name_form2") val nameForm2: String,

        @SerializedName("iso2") val iso2: String,

        @SerializedName("description") val description: String?,

        @SerializedName("distance") val distance: Int,

        @SerializedName("is_automatically_detected") val isAutomaticallyDetected: Boolean?
)
