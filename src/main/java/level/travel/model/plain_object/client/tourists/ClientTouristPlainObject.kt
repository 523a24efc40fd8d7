package level.travel.model.plain_object.client.tourists

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.DocumentType

/**
 * Сущность для хранения взрослого/ребенка
 */

class ClientTouristPlainObject(
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("female") val female: Boolean,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("passport_number") val passportNumber: String,
    @SerializedName("passport_issued_on") val passportIssuedOn: String?,
    @SerializedName("passport_issuer") val passportIssuer: String?,
    @SerializedName("passport_expires_on") val passportExpiresOn: String,
    @SerializedName("nationality_id") val nationalityId: Int,
    @SerializedName("doc_type") val docType: DocumentType,
    @SerializedName("patronymic") val patronymic: String?
)
