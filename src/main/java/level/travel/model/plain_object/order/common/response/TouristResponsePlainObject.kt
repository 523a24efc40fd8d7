/*
 * Carries one tourist from an order response as Gson reads it, with the nationality nested as its
 * own object; dates stay raw strings and are never parsed here.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName

/**
 * Keys are snake_case except passportNumber, which must match the JSON key exactly; only birthday
 * and passportExpiresOn are declared nullable.
 */
class TouristResponsePlainObject(
		@SerializedName("name") val name: String,
		@SerializedName("surname") val surname: String,
		@SerializedName("gender") val gender: String,
		@SerializedName("birthday") val birthday: String?,
		@SerializedName("passportNumber") val passport: String,
		@SerializedName("passport_issued_on") val passportIssuedOn: String,
		@SerializedName("passport_issuer") val passportIssuer: String,
		@SerializedName("passport_expires_on") val passportExpiresOn: String?,
		@SerializedName("phone") val phone: String,
		@SerializedName("email") val email: String,
		@SerializedName("nationality") val nationality: TouristNationalityPlainObject
)
