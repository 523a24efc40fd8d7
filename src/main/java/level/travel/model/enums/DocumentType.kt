package level.travel.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Three document kinds. PASSPORT_INTERNATIONAL is serialized as plain passport, unlike its
 * constant name.
 */
enum class DocumentType {
    @SerializedName("passport_ru") PASSPORT_RU,
    @SerializedName("passport") PASSPORT_INTERNATIONAL,
    @SerializedName("birth_certificate") BIRTH_CERTIFICATE,
}
