/*
 * Gson-mapped metaregion with a numeric id and the name read from name_ru.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreMetaregionPlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("name_ru") val nameRu: String
)
