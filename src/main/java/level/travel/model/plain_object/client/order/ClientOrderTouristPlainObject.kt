package level.travel.model.plain_object.client.order

import f8.c_2
import java.io.Serializable
import java.util.Date

/**
 * Serializable because ClientOrderPlainObject keeps a list of these. Passport dates stay strings,
 * while birthday is a Date.
 */
class ClientOrderTouristPlainObject (

    @c_2("id") val id : Int,
    @c_2("name") val name: String,
    @c_2("surname") val surname: String,
    @c_2("patronymic") val patronymic: String,
    @c_2("female") val female: Boolean,
    @c_2("birthday") val birthday: Date?,
    @c_2("passport_prefix") val passportPrefix: String?,
    @c_2("passport_number") val passportNumber: String?,
    @c_2("passport_issued_on") val passportIssuedOn: String?,
    @c_2("passport_issuer") val passportIssuer: String?,
    @c_2("passport_expires_on") val passportExpiresOn: String?,
    @c_2("phone") val phone: String?,
    @c_2("email") val email: String?,
    @c_2("nationality") val nationality: String,
    @c_2("visa_needed") val visaNeeded: Boolean?,
    @c_2("visa_service") val visaService: String?

) : Serializable
