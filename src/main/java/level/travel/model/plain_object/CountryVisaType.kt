/*
 * Visa information read by Gson; id, type and the Russian description are all nullable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class CountryVisaType(
        @SerializedName("visa_type_id")
        val id: Int?,
        @SerializedName("visa_type")
        val type: String?,
        @SerializedName("visa_type_ru")
        val description: String?
)
