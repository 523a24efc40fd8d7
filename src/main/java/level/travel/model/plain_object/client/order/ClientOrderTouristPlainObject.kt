/*
 * Holds one traveller listed on a client order, mapped by Gson from the JSON keys given in each
 * @SerializedName. Passport, contact, birthday and visa fields are nullable, so an absent key
 * leaves them null. Name, surname, patronymic and nationality are typed non-null.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Serializable so it can be serialized along with the order that lists it.
 */
class ClientOrderTouristPlainObject (

    @SerializedName("id") val id : Int,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("patronymic") val patronymic: String,
    @SerializedName("female") val female: Boolean,
    @SerializedName("birthday") val birthday: Date?,
    @SerializedName("passport_prefix") val passportPrefix: String?,
    @SerializedName("passport_number") val passportNumber: String?,
    @SerializedName("passport_issued_on") val passportIssuedOn: String?,
    @SerializedName("passport_issuer") val passportIssuer: String?,
    @SerializedName("passport_expires_on") val passportExpiresOn: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("nationality") val nationality: String,
    @SerializedName("visa_needed") val visaNeeded: Boolean?,
    @SerializedName("visa_service") val visaService: String?

) : Serializable
