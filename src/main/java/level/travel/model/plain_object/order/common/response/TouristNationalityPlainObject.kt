/*
 * Holds a tourist's nationality as Gson reads it: a numeric id, an iso2 code, and names under
 * name_en and name_ru.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName

class TouristNationalityPlainObject(
		@SerializedName("id") val id: Int,
		@SerializedName("iso2") val iso2: String,
		@SerializedName("name_en") val nameEn: String,
		@SerializedName("name_ru") val nameRu: String
)
