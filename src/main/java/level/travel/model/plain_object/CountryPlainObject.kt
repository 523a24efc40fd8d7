/*
 * Country read by Gson that converts itself into a CountryRoomObject through
 * LoginCallbacks.toModel. imageUrl is filled from the "x800x620" key, or from the "image" key
 * given as an alternate. The fields that may be null are nameRuForm2, passportFormat and imageUrl.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.room_object.CountryRoomObject

import app.converter.LoginCallbacks

class CountryPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_ru")
    val nameRu: String,
    @SerializedName("name_ru_form2")
    val nameRuForm2: String?,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("passport_format")
    val passportFormat: String?,
    @SerializedName("closed")
    val closed: Boolean,
    @SerializedName(value = "x800x620", alternate = ["image"])
    val imageUrl: String?,
    @SerializedName("visa_type_info")
    val visaType: CountryVisaType
) : LoginCallbacks<CountryRoomObject> {

    /**
     * Each call builds a new CountryRoomObject from this object.
     */
    override fun toModel(): CountryRoomObject =
            CountryRoomObject(this)

    /**
     * Prints only id and nameRu, for example CountryPlainObject(id=3 nameRu=X).
     */
    override fun toString(): String =
            "${CountryPlainObject::class.java.simpleName}(id=$id nameRu=$nameRu)"

}
