/*
 * Gson-mapped region record holding an integer id and the strings read from the name_ru and
 * name_en keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PackageRegionPlainObject(
	@SerializedName("id") val id: Int,
	@SerializedName("name_ru") val nameRu: String,
	@SerializedName("name_en") val nameEn: String
)
