/*
 * Asks for a password restore by email and answers with a boolean Result.
 */
package level.travel.business_logic.use_case.auth

interface PasswordRestoreApi {
	suspend fun restorePassword(email: String): Result<Boolean>
}
