/*
 * Describes a city by id, Russian and English names and three optional extra Russian name forms,
 * using the same keys as the country object.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these without calling the constructor, so a missing name_ru leaves null in a non-null
 * String, which only fails once it is used.
 */
class SearchParamsCityPlainObject(
  @SerializedName("id") val id: Int,
  @SerializedName("name_ru") val nameRu: String,
  @SerializedName("name_en") val nameEn: String,
  @SerializedName("name_ru_form1") val nameRuForm1: String?,
  @SerializedName("name_ru_form2") val nameRuForm2: String?,
  @SerializedName("name_ru_form3") val nameRuForm3: String?,
)
