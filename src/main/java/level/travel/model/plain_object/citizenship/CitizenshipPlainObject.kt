/*
 * One citizenship entry parsed from the server, with Russian and English names, an ISO code and a
 * passport format string.
 */
package level.travel.model.plain_object.citizenship

import com.google.gson.annotations.SerializedName

class CitizenshipPlainObject(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name_ru")
        val nameRu: String,

        @SerializedName("name_en")
        val nameEn: String,

        @SerializedName("iso2")
        val iso2: String,

        @SerializedName("passport_format")
        val passportFormat: String
) {
    /**
     * Returns nameRu, so any code that renders this object through toString shows the Russian
     * name.
     */
    override fun toString(): String {
        return nameRu
    }
}
