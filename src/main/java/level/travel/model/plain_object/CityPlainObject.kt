/*
 * City read by Gson that converts itself into a CityRoomObject through LoginCallbacks.toModel.
 * Only id, nameRu, nameEn, priority and closed are non-nullable. The Russian name forms, iata,
 * iso2, country id and name, and visa info may be null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.room_object.CityRoomObject

import app.converter.LoginCallbacks

class CityPlainObject(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name_ru")
        val nameRu: String,
        @SerializedName("name_ru_form1")
        val nameRuForm1: String?,
        @SerializedName("name_ru_form2")
        val nameRuForm2: String?,
        @SerializedName("name_en")
        val nameEn: String,
        @SerializedName("iata")
        val iata: String?,
        @SerializedName("priority")
        val priority: Int,
        @SerializedName("iso2")
        val iso2: String?,
        @SerializedName("country_id")
        val countryId: Int?,
        @SerializedName("country_name")
        val countryName: String?,
        @SerializedName("visa_type_info")
        val visaType: CountryVisaType?,
        @SerializedName("closed")
        val closed: Boolean
) : LoginCallbacks<CityRoomObject> {

    /**
     * Each call builds a new CityRoomObject from this object, and that constructor decides which
     * fields carry over.
     */
    override fun toModel(): CityRoomObject =
            CityRoomObject(this)

    /**
     * Prints only id and nameRu, for example CityPlainObject(id=1, nameRu=X).
     */
    override fun toString(): String =
            "${CityPlainObject::class.java.simpleName}(id=$id, nameRu=$nameRu)"

}
