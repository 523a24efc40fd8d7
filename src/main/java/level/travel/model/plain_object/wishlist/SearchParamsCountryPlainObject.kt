/*
 * Describes a country with the same id and name fields as a city, plus a required iso2 code, an
 * optional rest type and two optional image strings. Gson reads rest_type as a RegionRestType and
 * sets it to null when the key is missing or matches no constant.
 */
package level.travel.model.plain_object.wishlist

import com.google.gson.annotations.SerializedName
import level.travel.model.plain_object.RegionRestType

class SearchParamsCountryPlainObject(
  @SerializedName("id") val id: Int,
  @SerializedName("name_ru") val nameRu: String,
  @SerializedName("name_en") val nameEn: String,
  @SerializedName("name_ru_form1") val nameRuForm1: String?,
  @SerializedName("name_ru_form2") val nameRuForm2: String?,
  @SerializedName("name_ru_form3") val nameRuForm3: String?,
  @SerializedName("iso2") val iso2: String,
  @SerializedName("rest_type") val restType: RegionRestType?,
  @SerializedName("thumb") val thumb: String?,
  @SerializedName("x800x620") val x800x620: String?,
)
