/*
 * Sends a code to a phone number with a numeric country code and returns a boolean Result.
 */
package level.travel.business_logic.use_case.auth

interface SendCodeApi {
	suspend fun sendCode(countryCode: Int, phone: String): Result<Boolean>
}
