/*
 * Departure point with an id and Russian and English names, all non-null, read by Gson.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class DeparturePlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_ru")
    val nameRu: String,
    @SerializedName("name_en")
    val nameEn: String
)
