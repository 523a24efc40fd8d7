package level.travel.model.plain_object.order.common.response

import f8.c_2

/**
 * Key spellings are mixed: passport reads "passportNumber" while the rest are snake_case. Only
 * birthday and passportExpiresOn may be null.
 */
class TouristResponsePlainObject(
		@c_2("name") val name: String,
		@c_2("surname") val surname: String,
		@c_2("gender") val gender: String,
		@c_2("birthday") val birthday: String?,
		@c_2("passportNumber") val passport: String,
		@c_2("passport_issued_on") val passportIssuedOn: String,
		@c_2("passport_issuer") val passportIssuer: String,
		@c_2("passport_expires_on") val passportExpiresOn: String?,
		@c_2("phone") val phone: String,
		@c_2("email") val email: String,
		@c_2("nationality") val nationality: TouristNationalityPlainObject
)
